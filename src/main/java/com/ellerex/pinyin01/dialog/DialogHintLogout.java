/*
 * Asks for confirmation using the dialog_hint_logout layout. tvClickYes sends "1" to callback.ok
 * and dismisses, while tvnoclicks and dialogAglin1 dismiss without telling anyone. newInstance
 * applies the same look as the other dialogs: radius 10 and a "#00000000" background, so only the
 * layout's own drawing shows. setCallback has to run before the yes button can be reached.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.IDialogCallBack;

public class DialogHintLogout extends AbsBaseCircleDialog{
    public IDialogCallBack callback;
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    public static DialogHintLogout newInstance() {
        DialogHintLogout dialog = new DialogHintLogout();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_hint_logout, parent, false);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvnoclicks).setOnClickListener(this::onNoClicked);
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        return contentView;
    }
    private void onYesClicked(View v){
        // Nothing checks for null here, so showing the dialog without a callback makes this click
        // throw a NullPointerException.
        callback.ok("1");
        dismiss();
    }
    private void onNoClicked(View v){
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

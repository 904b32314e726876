/*
 * Single-action prompt built from dialog_vip_hint. tvClickYes passes "1" to callback.ok and
 * closes, while dialogAglin1 closes through an anonymous listener with no callback. There is no
 * separate cancel button, so the caller gets either the "1" result or nothing. newInstance sets
 * radius 10 and a transparent background, and setCallback must be called before the yes button is
 * used.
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

public class DialogVipHint extends AbsBaseCircleDialog{
    public IDialogCallBack callback;
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    public static DialogVipHint newInstance() {
        DialogVipHint dialog = new DialogVipHint();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_vip_hint, parent, false);
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return contentView;
    }
    private void onYesClicked(View v){
        callback.ok("1");
        dismiss();
    }

}

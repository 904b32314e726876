/*
 * Confirmation dialog that sends a fixed "1" to its callback when tvClickYes is pressed and then
 * closes. The tvnoclicks button and the dialogAglin1 view close it without calling back. Build it
 * with newInstance, which sets a radius of 10 and a transparent background, and set the callback
 * before showing it.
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

public class DialogExit extends AbsBaseCircleDialog{
    public IDialogCallBack callback;
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    public static DialogExit newInstance() {
        DialogExit dialog = new DialogExit();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_exit, parent, false);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvnoclicks).setOnClickListener(this::onNoClicked);
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        return contentView;
    }
    private void onYesClicked(View v){
        // The value is always "1", so the receiver only learns that the user confirmed; callback
        // must be non-null here.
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

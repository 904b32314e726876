/*
 * Shows a dialog with a password field and hands the typed text back to the caller. newInstance
 * gives it a radius of 10 and a fully transparent background, and setCallback must run before the
 * confirm button is pressed. In createView, tvClickYes passes the text to callback.ok and closes
 * the dialog, while tvClickNo and dialogAglin1 only close it.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.IDialogCallBack;

public class DialogCancel extends AbsBaseCircleDialog{
    /**
     * Only setCallback assigns this field, and onYesClicked uses it without checking it, so a
     * dialog shown with no callback throws on confirm.
     */
    public IDialogCallBack callback;
    public void setCallback(IDialogCallBack callback) {
        this.callback = callback;
    }
    public static DialogCancel newInstance() {
        DialogCancel dialog = new DialogCancel();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_cancel, parent, false);
        EditText password =  contentView.findViewById(R.id.password);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvClickNo).setOnClickListener(this::onNoClicked);
        // The lambda captures the EditText, so the text is read when the button is clicked rather
        // than when the view is built.
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(v->onYesClicked(password,v));
        return contentView;
    }
    private void onYesClicked(EditText password,View v){
        callback.ok(password.getText().toString());
        dismiss();
    }
    private void onNoClicked(View v){
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

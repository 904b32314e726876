package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.IDialogCallBack;

/**
 * Asks whether to restart a plan that has not been studied for a while. Confirm reports "1";
 * cancel and a background tap only close the dialog.
 */
public class ResetPlanDialog extends AbsBaseCircleDialog{
    /**
     * Must be set before Yes can be tapped, since onYesClicked calls it without a null check.
     */
    public IDialogCallBack listener;
    public void setOnConfirmListener(IDialogCallBack listener) {
        this.listener = listener;
    }
    /**
     * Only type 1 (the seven-day reminder) is used, so the type does not change the text.
     */
    public static ResetPlanDialog newInstance(int type) {
        ResetPlanDialog dialog = new ResetPlanDialog();
        dialog.setRadius(10);
        // A fully transparent window background, so only the inflated layout shows.
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_resetplan, parent, false);
        // A tap on the outer view closes the dialog the same way Cancel does.
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvnoclicks).setOnClickListener(this::onNoClicked);
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        return contentView;
    }
    private void onYesClicked(View v){
        // Sends the answer before dismissing, so the listener hears it even though the dialog then
        // closes.
        listener.ok("1");
        dismiss();
    }
    private void onNoClicked(View v){
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

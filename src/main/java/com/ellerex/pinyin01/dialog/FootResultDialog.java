/*
 * Shows a score taken from the static correctNum: the count goes in tvNum, a percentage text goes
 * in tv3, and the visibles view appears only when fewer than 6 answers were correct. newInstance
 * stores the count and builds a dialog that cannot be cancelled. The user leaves through
 * tvClickYes, which reports "1", or dialogAglin1, which reports "2", and both dismiss afterwards.
 * Because correctNum is static, each instance shows the value from the latest newInstance call.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.UiUtils;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.IDialogCallBack;

public class FootResultDialog extends AbsBaseCircleDialog{
    public IDialogCallBack callback;
    public static int correctNum;
    public FootResultDialog setCallback(IDialogCallBack callback) {
        this.callback = callback;
        return this;
    }
    public static FootResultDialog newInstance(int correctNums,int testNums,int resultCode,String resultMsg) {
        FootResultDialog.correctNum = correctNums;
        FootResultDialog dialog = new FootResultDialog();
        dialog.setRadius(10);
        dialog.setCancelable(false);
        dialog.setCanceledBack(false);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_foot_result, parent, false);
        TextView tvNum = contentView.findViewById(R.id.tvNum);
        TextView tvRate = contentView.findViewById(R.id.tv3);
        UiUtils.setBold(tvNum);
        // At the threshold of 6, a count of 5 shows the visibles view and a count of 6 hides it.
        if (correctNum < 6) {
            contentView.findViewById(R.id.visibles).setVisibility(View.VISIBLE);
        }else {
            contentView.findViewById(R.id.visibles).setVisibility(View.GONE);
        }
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onCancelClicked);
        tvNum.setText(""+correctNum);
        if (correctNum == 0) {
            tvRate.setText("正确率"+correctNum+"%");
        }else {
            // Appending the character "0" turns the count into a percentage, so 7 shows "正确率70%".
            // A count of zero takes the other branch and shows "0%" rather than "00%".
            tvRate.setText("正确率"+correctNum+"0%");
        }

        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onOkClicked);
        return contentView;
    }
    private void onOkClicked(View v){
        callback.ok("1");
        dismiss();
    }
    private void onCancelClicked(View v){
        callback.ok("2");
        dismiss();
    }
}

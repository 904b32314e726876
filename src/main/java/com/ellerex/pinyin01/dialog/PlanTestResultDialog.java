/*
 * Displays three counts and a summary line passed to newInstance. The values are stored in static
 * fields, and createView copies them into tv1 to tv3 with a "个" suffix and into tv4 as given. Both
 * tvClickYes and dialogAglin1 only dismiss, so nothing is reported back. Because the fields are
 * static, the latest newInstance call decides the text any instance shows when its view is built.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;

public class PlanTestResultDialog extends AbsBaseCircleDialog{
    /**
     * These fields are written only by newInstance and read in createView; showing the dialog
     * without that call displays whatever they held before, 0 and null at first.
     */
    public static int firstCount;
    public static int secondCount;
    public static int thirdCount;
    public static String summaryText;
    public static PlanTestResultDialog newInstance(int first,int second,int third,String summary) {
        PlanTestResultDialog.firstCount = first;
        PlanTestResultDialog.secondCount = second;
        PlanTestResultDialog.thirdCount = third;
        PlanTestResultDialog.summaryText = summary;
        PlanTestResultDialog dialog = new PlanTestResultDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_plantest_result, parent, false);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        TextView tv1 = contentView.findViewById(R.id.tv1);
        TextView tv2 = contentView.findViewById(R.id.tv2);
        TextView tv3 = contentView.findViewById(R.id.tv3);
        TextView tv4 = contentView.findViewById(R.id.tv4);
        tv1.setText(firstCount+"个");
        tv2.setText(secondCount+"个");
        tv3.setText(thirdCount+"个");
        tv4.setText(summaryText);
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        return contentView;
    }
    private void onYesClicked(View v){
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

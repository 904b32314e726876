/*
 * Summarises a series of tests from two static doubles, the number of tests and the number of
 * correct answers, counting each test as 10 questions. newInstance stores both values before the
 * dialog exists. createView then reads them to fill the percentage text zql, the progress bar and
 * three count labels, and tapping dialogAglin1 dismisses.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;

import java.text.DecimalFormat;

public class FootTestResultDialog extends AbsBaseCircleDialog{
    public static double testCount;
    public static double correctCount;
    public static FootTestResultDialog newInstance(double testNums,double correctNums,int resultCode) {
        FootTestResultDialog.testCount = testNums;
        FootTestResultDialog.correctCount = correctNums;
        FootTestResultDialog dialog = new FootTestResultDialog();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_test2_result, parent, false);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        TextView zql = contentView.findViewById(R.id.zql);
        ProgressBar progressBar = contentView.findViewById(R.id.progressBar);
        double percent = 0L;
        // A zero correct count shows "0%" and an empty bar and skips the division.
        if (correctCount == 0) {
            zql.setText("0%");
            progressBar.setProgress(0);
        } else {
            // Divides correct answers by total questions: 15 correct in 2 tests gives 15 / 20 =
            // 0.75, formatted as "75.0".
            percent = correctCount / (testCount * 10);

            DecimalFormat df = new DecimalFormat("0.0");
            String finalpercent = df.format((percent * 100));

            // Strips a trailing ".0" so whole numbers have no decimal: "75.0" becomes "75%", while
            // 7 of 30 gives "23.3%" unchanged.
            if (finalpercent.contains(".")) {
                String s[] = finalpercent.split("\\.");
                if (s[1].equals("0")) {
                    finalpercent = finalpercent.replace(".0", "");
                    zql.setText(finalpercent + "%");
                } else {
                    zql.setText(finalpercent + "%");
                }
            } else {

                zql.setText(finalpercent + "%");
            }

            try {
                // The bar gets the rounded percentage, so 23.3 becomes 23; if parsing fails, the
                // error is only printed and the bar stays unchanged.
                progressBar.setProgress((int) Math.round(Double.parseDouble(finalpercent)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The "0.##" format drops needless decimals, so 2.0 tests shows "2次" and 20.0 questions
        // shows "20个".
        DecimalFormat df = new DecimalFormat("0.##");
        TextView testCountText = contentView.findViewById(R.id.tv1);
        TextView questionCountText = contentView.findViewById(R.id.tv2);
        TextView correctCountText = contentView.findViewById(R.id.tv3);
        testCountText.setText(df.format(testCount)+"次");
        questionCountText.setText(df.format(testCount * 10)+"个");
        correctCountText.setText(df.format(correctCount)+"个");

        return contentView;
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

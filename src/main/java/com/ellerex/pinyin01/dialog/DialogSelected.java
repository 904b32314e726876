/*
 * Two-option dialog: tvClick1 reports "1" and tvClick2 reports "2" through callback.ok before
 * dismissing, and tapping dialogAglin1 dismisses without a report.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.entity.IDialogCallBack;

public class DialogSelected extends AbsBaseCircleDialog{
    /**
     * This class has no setter or factory, so callers assign this public field directly; it must
     * be non-null before either option is tapped.
     */
    public IDialogCallBack callback;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_selected, parent, false);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvClick1).setOnClickListener(this::onOption1Clicked);
        contentView.findViewById(R.id.tvClick2).setOnClickListener(this::onOption2Clicked);
        return contentView;
    }
    private void onOption1Clicked(View v){
        callback.ok("1");
        dismiss();
    }
    private void onOption2Clicked(View v){
        callback.ok("2");
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

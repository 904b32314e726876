/*
 * Edits the daily study word count, stored in SharedPrefs under PLAN_DAY_TASK_WORD with a default
 * of 16. The count is capped by the number of TextLite rows. Save validates the entry, writes it,
 * posts PlanDayTaskWordEventBus and closes the screen. Reset asks for confirmation through
 * PublicDialog, writes 16, posts RestartPlanEventBus and closes the screen.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;

import app.util.SharedPrefs;
import app.util.ToastUtil;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivitySettingBinding;
import com.ellerex.pinyin01.dialog.PublicDialog;
import com.ellerex.pinyin01.entity.IDialogCallBack;
import com.ellerex.pinyin01.entity.PlanDayTaskWordEventBus;
import com.ellerex.pinyin01.entity.RestartPlanEventBus;
import com.ellerex.pinyin01.entity.splite.TextLite;

import org.greenrobot.eventbus.EventBus;

import org.litepal.LitePal;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * The checks run in order. With a total of 3000 and an old value of 16: "0" asks for a count
     * above 0, "5000" asks for less than 3000, "16" reports no change, and "20" is saved. Exactly
     * 3000 is accepted.
     */
    private void saveDayTaskWord(int sourceWord, int oldDayTaskWord, View v) {
        int newWord;
        try {
            newWord = Integer.parseInt(viewBinding.etDayTaskWord.getText().toString());
        } catch (NumberFormatException e) {
            // empty or unparsable input is rejected like a non-positive count
            newWord = 0;
        }
        if (newWord <= 0) {
            ToastUtil.showShortToast(this, "学习的字数需大于0");
        } else if (newWord > sourceWord) {
            ToastUtil.showShortToast(this, "学习的字数需小于" + sourceWord);
        } else {

            if (oldDayTaskWord == newWord) {
                ToastUtil.showShortToast(this, "与原设置无变化！");
            } else {
                SharedPrefs.putPref("PLAN_DAY_TASK_WORD", newWord);
                EventBus.getDefault().post(new PlanDayTaskWordEventBus());
                ToastUtil.showShortToast(this, "修改完成");
                finish();
            }

        }
    }

    private void initView() {
        // The total and the starting value are read once here and captured by the save handler;
        // later database or pref changes are not seen.
        int all_word = LitePal.count(TextLite.class);
        viewBinding.tvTotalWord.setText("" + all_word);

        // The cast requires the stored value to be an Integer; 16 is used when the key is absent.
        int day_word = (int) SharedPrefs.getPref("PLAN_DAY_TASK_WORD", 16);
        viewBinding.etDayTaskWord.setText("" + day_word);
        // Puts the cursor after the last digit so the user can edit straight away.
        viewBinding.etDayTaskWord.setSelection(("" + day_word).length());
        int old_word = day_word;

        viewBinding.btnSave.setOnClickListener(v -> saveDayTaskWord(all_word, old_word, v));
        viewBinding.btnReset.setOnClickListener(v -> onResetClick(v));
    }

    private void onResetClick(View v) {
        PublicDialog publicDialog = PublicDialog.newInstance(2);
        publicDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String editText) {
                // The pref is reset before the event is posted, so subscribers that read
                // PLAN_DAY_TASK_WORD get 16.
                resetPlanDayTaskWord();
                EventBus.getDefault().post(new RestartPlanEventBus());
                SettingActivity.this.finish();

            }
        });
        publicDialog.show(getSupportFragmentManager(), "PublicDialog");
    }

    private void resetPlanDayTaskWord() {

        // Reads back the value it just wrote to refresh the edit field before the screen closes.
        SharedPrefs.putPref("PLAN_DAY_TASK_WORD", 16);
        int day_word = (int) SharedPrefs.getPref("PLAN_DAY_TASK_WORD", 16);
        viewBinding.etDayTaskWord.setText("" + day_word);
        viewBinding.etDayTaskWord.setSelection(("" + day_word).length());//光标移到末尾
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    public void init() {
        getCustomTitle("设置");
        initView();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}

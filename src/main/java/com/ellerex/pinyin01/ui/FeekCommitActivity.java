/*
 * Collects feedback text, limits it to 200 characters with a live counter, and on submit accepts
 * any input that is not blank. The watcher is attached in init, and it reads viewBinding only when
 * the text changes. A banner ad is shown on each resume.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityFeedBackBinding;

public class FeekCommitActivity extends BaseActivity<ActivityFeedBackBinding> {

    /**
     * Used both as the cut-off length and as the denominator of the counter shown under the input.
     */
    private static final int MAX_NUM = 200;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void init() {
        getCustomTitle("投诉意见");


        viewBinding.etContent.addTextChangedListener(watcher);
        clicks();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.bannerContainer, FeekCommitActivity.this);
    }

    public TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Pasting 250 characters removes characters 200 to 249, and the counter then reads
            // "200/200". The delete fires the watcher again, but the length is then 200, so it
            // does not repeat.
            if (s.length() > MAX_NUM) {
                s.delete(MAX_NUM, s.length());
            }
            viewBinding.tvCount.setText(s.length() + "/" + MAX_NUM);
        }
    };

    private void clicks() {
        viewBinding.btnSubmit.setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View v) {
        // The input is trimmed first, so input made only of spaces counts as empty and gets the
        // prompt toast instead of success.
        String content = viewBinding.etContent.getEditableText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(FeekCommitActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(FeekCommitActivity.this, "请输入内容", Toast.LENGTH_SHORT).show();
        }
    }

}

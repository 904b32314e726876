/*
 * Shows the customer service contact taken from the app's manifest metadata and a button that
 * opens the feedback form in FeekCommitActivity. A banner ad is placed in its container each time
 * the screen resumes.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import common.kit.app.tools.AppUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityCustomerServiceBinding;

public class CustomerServiceActivity extends BaseActivity<ActivityCustomerServiceBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_customer_service;
    }

    @Override
    public void init() {
        // The metadata value already contains the label text, so that text is removed before the
        // fixed prefix is added, which keeps it from being shown twice.
        viewBinding.tvQq.setText("QQ：" + AppUtils.getMetaData(this, "KEFU_QQ").replace("QQ", ""));//已包含QQ
        getCustomTitle("客服");
        clicks();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.bannerContainer, CustomerServiceActivity.this);
    }

    private void clicks() {
        // Each tap starts a new feedback screen on top of this one.
        viewBinding.btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CustomerServiceActivity.this, FeekCommitActivity.class));
            }
        });
    }
}

/*
 * Shows a childcare knowledge page under a fixed title, with a banner ad placed in its container
 * on every resume because isUserADControl returns true.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityChildcareKnowledgeBinding;

public class ChildcareKnowledgeActivity extends BaseActivity<ActivityChildcareKnowledgeBinding> {

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_childcare_knowledge;
    }

    @Override
    public void init() {
        getCustomTitle("育儿知识");
        clicks();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.bannerContainer, ChildcareKnowledgeActivity.this);
    }

    private void clicks() {

    }

}

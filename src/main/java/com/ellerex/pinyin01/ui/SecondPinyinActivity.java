/*
 * Menu screen whose three buttons each open VowelActivity.toDetails with a type code and a title.
 * 韵母 (finals) passes 2, 声母 (initials) passes 1 and 整读音节 (whole-read syllables) passes 3. init sets
 * the page title and then wires the buttons.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivitySecondPinyinBinding;

public class SecondPinyinActivity extends BaseActivity<ActivitySecondPinyinBinding> {

    /**
     * Any new entry must pass a code and a title together, as these three do, because toDetails
     * takes both.
     */
    private void clicks() {
        viewBinding.clickMbButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VowelActivity.toDetails(SecondPinyinActivity.this, 2, "韵母");
            }
        });
        viewBinding.clickSmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VowelActivity.toDetails(SecondPinyinActivity.this, 1, "声母");
            }
        });
        viewBinding.zdyjLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VowelActivity.toDetails(SecondPinyinActivity.this, 3, "整读音节");
            }
        });

    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_second_pinyin;
    }

    @Override
    public void init() {
        getCustomTitle("汉语拼音");
        clicks();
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

/*
 * Shows the child maths menu. Each of the five buttons opens ChildMathDetailsActivity with a
 * numeric type and a title, and an ad fills adContainer whenever the screen resumes.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityChildmathBinding;

/**
 * desc:幼儿数学
 */
public class ChildMathActivity extends BaseActivity<ActivityChildmathBinding> {
    @Override
    public void init() {
        getCustomTitle("幼儿数学");

        // Types map to buttons as 1 numbers, 2 multiplication table, 3 addition, 4 subtraction and
        // 5 division, each with its own title text.
        viewBinding.btnNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               openDetails(1,"数字");
            }
        });

        viewBinding.btnMultiplication.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(2,"乘法口诀");
            }
        });

        viewBinding.btnAddition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(3,"加法口诀");
            }
        });

        viewBinding.btnSubtraction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               openDetails(4,"减法口诀");
            }
        });

        viewBinding.btnDivision.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openDetails(5,"除法口诀");
            }
        });

    }

    /**
     * Passes type and title as the EXTRA_TYPE and EXTRA_TITLE extras; for example, the
     * multiplication button sends 2 and 乘法口诀.
     */
    private void openDetails(int type, String title){
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_TYPE", type);
        bundle.putString("EXTRA_TITLE", title);
        Intent intent = new Intent(this, ChildMathDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_childmath;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl exists here because isUserADControl returns true, so BaseActivity.onCreate has
        // created it; if that override returned false, this call would fail on null.
        adControl.showAd(viewBinding.adContainer, this);
    }
}

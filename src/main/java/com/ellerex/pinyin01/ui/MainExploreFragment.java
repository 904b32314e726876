package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.FragmentExploreBinding;

/**
 * Explore tab: four tappable views each open their own activity, and a banner ad is shown again on
 * every resume.
 */
public class MainExploreFragment extends BaseFragment<FragmentExploreBinding> {

    public static MainExploreFragment newInstance() {
        return new MainExploreFragment();
    }

    @Override
    public void init() {
        viewBinding.relClickHypy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // requireActivity() throws if the fragment is not attached to an activity, so
                // these handlers rely on the view being tapped while the fragment is on screen.
                startActivity(new Intent(requireActivity(), SecondPinyinActivity.class));//第二拼音
            }
        });

        viewBinding.imgTSSC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //古诗词
                startActivity(new Intent(requireActivity(), PoetryActivity.class));//古诗词
            }
        });

        viewBinding.imgYESX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { //数学学习
                startActivity(new Intent(requireActivity(), ChildMathActivity.class));//数学
            }
        });

        viewBinding.imgYeZs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//婴儿知识
                startActivity(new Intent(requireActivity(), ChildcareKnowledgeActivity.class));//婴儿
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the banner again on each resume, into this fragment's adLinearLayout, using the
        // host activity.
        adControl.showBannerAd(viewBinding.adLinearLayout, requireActivity());
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_explore;
    }



}

/*
 * Fragment whose only behaviour is showing an ad in adContainer on each resume; init does nothing.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.FragmentMainydBinding;

public class MainYD1Fragment extends BaseFragment<FragmentMainydBinding> {


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mainyd;
    }

    @Override
    public void init() {

    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host is cast to MainActivity, so this fragment expects to be attached to it.
        adControl.showAd(viewBinding.adContainer, (MainActivity) requireActivity());
    }
}

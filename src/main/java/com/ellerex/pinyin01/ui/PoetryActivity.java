/*
 * Lists every stored poem in a vertical RecyclerView and opens PoetryDetailsActivity for the
 * tapped one, passing it as the EXTRA_DATA parcelable; a banner ad is shown in the ad container on
 * each resume.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityPoetryBinding;
import com.ellerex.pinyin01.entity.splite.PoemLite;
import com.ellerex.pinyin01.ui.adapter.PoemMenuAdapter;

import java.util.List;

import org.litepal.LitePal;

public class PoetryActivity extends BaseActivity<ActivityPoetryBinding> implements PoemMenuAdapter.OnPoemSelectListener {

    private void initPoemList() {
        // 唐诗宋词
        List<PoemLite> list = LitePal.findAll(PoemLite.class);
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(new PoemMenuAdapter(this, list, this));
    }

    @Override
    public void init() {
        getCustomTitle("唐诗宋词");
        initPoemList();
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onSelect(int pos, PoemLite lite) {
        // The tapped poem is the only extra; the details screen reads it back under the same key.
        Bundle data = new Bundle();
        data.putParcelable("EXTRA_DATA", lite);
        Intent intent = new Intent(this, PoetryDetailsActivity.class);
        intent.putExtras(data);
        startActivity(intent);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry;
    }
}

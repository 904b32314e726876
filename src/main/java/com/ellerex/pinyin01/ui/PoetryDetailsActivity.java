/*
 * Shows one poem at a time, with its title, dynasty and author, and its content through
 * PoemContentAdapter. It starts from the poem passed as EXTRA_DATA, with buttons to read the poem
 * aloud and to move to the poem with the next lower or higher id. init must run initData,
 * initView, initRecyclerView and showData in that order: the adapter is built from the poem read
 * in initData, and showData updates that adapter. Each poem shown is saved under RECORD_POEM_PAGE
 * in shared preferences.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SharedPrefs;
import app.util.SpeechManager;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityPoetryDetailsBinding;
import com.ellerex.pinyin01.entity.splite.PoemLite;
import com.ellerex.pinyin01.ui.adapter.PoemContentAdapter;

import org.litepal.LitePal;

public class PoetryDetailsActivity extends BaseActivity<ActivityPoetryDetailsBinding> {

    /**
     * Poem on screen; replaced by the previous and next handlers and then redisplayed through
     * showData.
     */
    private PoemLite poemLite;
    private SpeechManager synthesizerUtil;
    /**
     * Resolved once from R.color.white and used for both colour arguments of the name view.
     */
    private int textColor;
    private PoemContentAdapter mAdapter;

    private void initData() {
        poemLite = getIntent().getExtras().getParcelable("EXTRA_DATA");
        getCustomTitle(poemLite.getName());
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.init(this, "2.5");
        textColor = getResources().getColor(R.color.white);
    }

    private void initRecyclerView() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.setAdapter(mAdapter = new PoemContentAdapter(this, poemLite));
    }

    private void initView() {
        PoemLite poemLite = LitePal.findFirst(PoemLite.class);
        viewBinding.voiceButton.setOnClickListener(view -> onSpeakClick(view));
        viewBinding.previousButton.setOnClickListener(view -> onPrevPoemClick(view));
        viewBinding.nextButton.setOnClickListener(view -> onNextPoemClick(view));
    }

    private void onSpeakClick(View view) {
        speak(true);
    }

    private void onPrevPoemClick(View view) {
        // Looks up the largest id below the current one; if no poem is found by that id, a toast
        // says this is the first poem and nothing changes.
        int maxId = LitePal.where("id < ?", "" + poemLite.getId()).max(PoemLite.class, "id", int.class);
        PoemLite poemLite = LitePal.find(PoemLite.class, maxId);
        if (poemLite == null) {
            ToastUtil.showShortToast(this, "这是第一首诗");
            return;
        }
        this.poemLite = poemLite;
        getCustomTitle(poemLite.getName());
        showData();
    }

    private void onNextPoemClick(View view) {
        // Takes the first row with a greater id; at the last poem the tap does nothing.
        PoemLite poemLite = LitePal.where("id > ?", "" + this.poemLite.getId()).limit(1).findFirst(PoemLite.class);
        if (poemLite == null) {
            return;
        }
        this.poemLite = poemLite;
        getCustomTitle(poemLite.getName());
        showData();
    }

    /**
     * Redraws the title view, which gets explicit layout and invalidate calls after its text,
     * size, colour and weight are set. It then points the adapter at the poem, records its id and
     * speaks it when auto-play is on.
     */
    private void showData() {
        viewBinding.nameView.setStringResource(poemLite.getName());
        viewBinding.nameView.setFontSize(15, 23);
        viewBinding.nameView.setStringColor(textColor, textColor);
        viewBinding.nameView.setBoldText(true);
        viewBinding.nameView.setRequestLayout();
        viewBinding.nameView.setInvalidate();
        // Dynasty in square brackets, followed directly by the author.
        viewBinding.dynastyAndAuthorView.setText("[" + poemLite.getDynasty() + "]" + poemLite.getAuthor());
        mAdapter.setPoem(poemLite);
        SharedPrefs.putPref("RECORD_POEM_PAGE", poemLite.getId());
        speak(false);
    }

    private void speak(boolean isForced) {
        if (!isForced && !UiUtils.isAutoPlaySoundEnabled()) {
            return;
        }
        // Reads the title, author and content joined with full-width commas, and passes the title
        // as the second argument.
        String text = poemLite.getName() + "，" + poemLite.getAuthor() + "，" + poemLite.getContent();
        synthesizerUtil.speak(this, text, poemLite.getName());
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_poetry_details;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void init() {
        initData();
        initView();
        initRecyclerView();
        showData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Here the speech engine is released after the base class teardown.
        synthesizerUtil.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }
}

/*
 * Pages through the NewWordLite records stored with LitePal, 16 per page, and groups each page
 * into rows of four for NewWordAdapter. The current page is kept in the RECORD_NEW_WORD_PAGE
 * preference: init restores it, every initData load saves it, and onResume reloads the page. The
 * previous and next buttons change page and call initData again. Tapping a word opens its details
 * screen.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.SharedPrefs;
import app.util.ToastUtil;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.MyApplication;
import com.ellerex.pinyin01.databinding.ActivityWordBookBinding;
import com.ellerex.pinyin01.entity.splite.NewWordLite;
import com.ellerex.pinyin01.ui.adapter.NewWordAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class WordBookActivity extends BaseActivity<ActivityWordBookBinding> implements NewWordAdapter.OnWordSelectListener {

    /**
     * Rows of at most four words for the adapter, rebuilt on each load.
     */
    public List<List<NewWordLite>> mListDates = new ArrayList<>();
    public List<NewWordLite> mInfoList = new ArrayList<>();
    private NewWordAdapter newWordAdapter;
    private int page;
    /**
     * Id of the last stored record, refreshed on every next-page click.
     */
    private int maxId;

    @Override
    public void init() {
        getCustomTitle("生字本");
        initView();
        // Falls back to page 1 when nothing has been saved.
        page = (int) SharedPrefs.getPref("RECORD_NEW_WORD_PAGE", 1);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_word_book;
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
    }

    private void initView() {

        viewBinding.addClicks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing while the application's textLite is null; otherwise opens
                // MainPinYinDetailsActivity with EXTRA_TYPE set to false.
                if (MyApplication.getInstance().textLite != null){
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("EXTRA_TYPE", false);
                    bundle.putParcelable("EXTRA_DATA", (MyApplication.getInstance().textLite));
                    Intent intent = new Intent(WordBookActivity.this, MainPinYinDetailsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });

        viewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.mRecyclerView.setAdapter(newWordAdapter = new NewWordAdapter(this, new ArrayList<>(), this));
        viewBinding.cvPreviousPage.setOnClickListener(this::onPreviousClick);
        viewBinding.cvNextPage.setOnClickListener(this::onNextClick);
    }

    private void onPreviousClick(View view) {
        previousPage();
    }

    private void onNextClick(View view) {
        if (mInfoList == null || mInfoList.size() == 0) {
            ToastUtil.showShortToast(this, "无数据");
            return;
        }
        // With no stored records, maxId falls back to 1.
        NewWordLite newWordLite = LitePal.findLast(NewWordLite.class);
        if (newWordLite != null) {
            maxId = newWordLite.getId();
        } else {
            maxId = 1;
        }
        // 当前页最后一条已是最后一条记录时不再翻页
        if (mInfoList.get(mInfoList.size() - 1).getId() == maxId) {
            return;
        }
        page++;
        initData();
    }

    private void initData() {
        int count = LitePal.count(NewWordLite.class);
        // Dividing by 16.0 rounds partial pages up: 33 records give ceil(2.0625) = 3 pages, and
        // page 3 starts at offset 32 with one record; with no records at all, the label reads
        // page/0.
        int maxPage = (int) Math.ceil(count / 16.0);
        viewBinding.tvPage.setText(page + "/" + maxPage);
        int pageIndex = (page - 1) * 16;
        mListDates.clear();
        mInfoList.clear();
        // The query result replaces the list, so the clear above only empties the previous list
        // object.
        mInfoList = LitePal.limit(16).offset(pageIndex).find(NewWordLite.class);
        if (mInfoList != null && mInfoList.size() > 0) {
            // 每 4 个字分为一行
            List<NewWordLite> rowList = new ArrayList<>();
            for (int i = 0; i < mInfoList.size(); i++) {
                // For 10 words the rows are 4, 4 and 2; the last partial row is added after the
                // loop.
                if (i != 0 && i % 4 == 0) {
                    mListDates.add(rowList);
                    rowList = new ArrayList<>();
                }
                rowList.add(mInfoList.get(i));
            }
            if (rowList.size() > 0) {
                mListDates.add(rowList);
            }
            newWordAdapter.setRows(mListDates);
        }
        // A page that has become empty steps back one page; because previousPage calls initData
        // again, this can walk back several pages in a row.
        if (mInfoList != null && mInfoList.size() == 0 && page > 1) {
            previousPage();
        }
        viewBinding.llContent.setVisibility(mInfoList != null && mInfoList.size() != 0 ? View.VISIBLE : View.GONE);
        viewBinding.notDataHint.setVisibility(mInfoList != null && mInfoList.size() != 0 ? View.GONE : View.VISIBLE);
        SharedPrefs.putPref("RECORD_NEW_WORD_PAGE", page);
    }

    private void previousPage() {
        // On page 1, the toast says whether the list is empty or this is simply the first page.
        if ((mInfoList == null || mInfoList.size() == 0) && page == 1) {
            ToastUtil.showShortToast(this, "无数据");
            return;
        }
        if (page == 1) {
            ToastUtil.showShortToast(this, "这是第一页");
            return;
        }
        page--;
        initData();
    }

    @Override
    public void onSelect(int id, NewWordLite newWordLite) {
        // The record itself is passed to the details screen as a Parcelable under EXTRA_DATA.
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DATA", newWordLite);
        Intent intent = new Intent(this, NewWordDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

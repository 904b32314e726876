/*
 * Shows checked vegetable or fruit records from LitePal as a paged word book, with two tabs to
 * switch category. On each resume, initData reloads up to 100 records of each type with isCheck =
 * 1 and groups them into rows of three and pages of two rows. It then calls initData2, which hands
 * the current page to the matching adapter and sets the page counter and the empty hint. The
 * previous and next buttons move page, and the tabs set mIsFruits and reset page; each then calls
 * initData2 again. Tapping an item opens FootDetailsActivity with that item.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.ToastUtil;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityWordFootBinding;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.ellerex.pinyin01.ui.adapter.NewWordFootAdapter;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class WordBookFootActivity extends BaseActivity<ActivityWordFootBinding> implements NewWordFootAdapter.FootSelectListener {

    private NewWordFootAdapter newWordAdapter;
    private NewWordFootAdapter newWordAdapterFruits;
    private boolean mIsFruits;
    /**
     * Zero-based index of the shown page, shared by both categories; the tabs reset it to 0 and
     * initData clamps it after each reload.
     */
    private int page;
    /**
     * Rows of the page being filled while grouping; after a non-empty load it refers to the last
     * page, which is also already in mListDatesAdapter.
     */
    public List<List<VegetableLite>> mListDates = new ArrayList<>();
    public List<VegetableLite> mInfoList = new ArrayList<>();
    /**
     * Pages of the vegetable list: each page is up to two rows of up to three records; the fruit
     * fields below mirror these three.
     */
    public List<List<List<VegetableLite>>> mListDatesAdapter = new ArrayList<>();
    public List<List<FruitsLite>> mListDatesFruits = new ArrayList<>();
    public List<FruitsLite> mInfoListFruits = new ArrayList<>();
    public List<List<List<FruitsLite>>> mListDatesAdapterFruits = new ArrayList<>();

    private void onPreviousClick(View v) {
        previousPage();
    }

    private void initData() {
        mListDatesAdapter.clear();
        mListDates.clear();
        mInfoList.clear();
        mListDatesAdapterFruits.clear();
        mListDatesFruits.clear();
        mInfoListFruits.clear();
        // At most 100 records are read, which makes at most 34 rows (33 of three plus one of one)
        // and so 17 pages.
        mInfoList = LitePal.where("isCheck = ?", "1").limit(100).find(VegetableLite.class);
        if (mInfoList!=null&&mInfoList.size()>0){
            List<VegetableLite> vegetableItems = new ArrayList<>();
            for (int i = 0; i < mInfoList.size(); i++) {
                // A row is closed before each item whose index is a nonzero multiple of 3; for 7
                // records rows close at 3 and 6, giving pages [[0,1,2],[3,4,5]] and [[6]].
                if (i != 0 && i % 3 == 0) {
                    //开启一个新的
                    mListDates.add(vegetableItems);
                    // Two closed rows complete a page, so the page buffer goes into the page list
                    // and is replaced with a fresh one.
                    if (mListDates.size() == 2) {
                        mListDatesAdapter.add(mListDates);
                        mListDates = new ArrayList<>();
                    }
                    vegetableItems = new ArrayList<>();
                }
                vegetableItems.add(mInfoList.get(i));
            }

            //结束遍历的时候 判断学习集合
            if (vegetableItems.size() > 0) {
                mListDates.add(vegetableItems);
            }
            // Adds the last page; it is never empty, since the loop never closes the final row.
            mListDatesAdapter.add(mListDates);
            // If a reload yields fewer pages than before, say 1 page while page is 2, the index
            // falls back to 0 instead of pointing past the end; an empty result leaves page
            // untouched.
            if (page>=mListDatesAdapter.size()){
                page = 0;
            }
        }
        mInfoListFruits = LitePal.where("isCheck = ?", "1").limit(100).find(FruitsLite.class);
        if (mInfoListFruits!=null&&mInfoListFruits.size()>0){
            List<FruitsLite> fruitsItems = new ArrayList<>();
            for (int i = 0; i < mInfoListFruits.size(); i++) {
                if (i != 0 && i % 3 == 0) {
                    //开启一个新的
                    mListDatesFruits.add(fruitsItems);
                    if (mListDatesFruits.size() == 2) {
                        mListDatesAdapterFruits.add(mListDatesFruits);
                        mListDatesFruits = new ArrayList<>();
                    }
                    fruitsItems = new ArrayList<>();
                }
                fruitsItems.add(mInfoListFruits.get(i));
            }

            //结束遍历的时候 判断学习集合
            if (fruitsItems.size() > 0) {
                mListDatesFruits.add(fruitsItems);
            }
            mListDatesAdapterFruits.add(mListDatesFruits);
            // The same page index is also checked against the fruit page count, so either list's
            // size can reset it, whichever category is shown.
            if (page>=mListDatesAdapterFruits.size()){
                page = 0;
            }
        }
        initData2();
    }

    private void initData2() {
        if (!mIsFruits) {
            // With no pages, the adapter and counter keep their earlier contents and the hint
            // below covers the screen; the counter is one-based, so page 0 of 3 shows 1/3.
            if (mListDatesAdapter!=null&&mListDatesAdapter.size()>0){
                newWordAdapter.setVegetableItems(mListDatesAdapter.get(page));
                viewBinding.tvPage.setText((page + 1) + "/" + mListDatesAdapter.size());
            }
            viewBinding.relRecyclerVegetable.setVisibility(View.VISIBLE);
            viewBinding.relFruitsRecycler.setVisibility(View.GONE);
        } else {
            if (mListDatesAdapterFruits!=null&&mListDatesAdapterFruits.size()>0){
                newWordAdapterFruits.setFruitItems(mListDatesAdapterFruits.get(page));
                viewBinding.tvPage.setText((page + 1) + "/" + mListDatesAdapterFruits.size());
            }
            viewBinding.relRecyclerVegetable.setVisibility(View.GONE);
            viewBinding.relFruitsRecycler.setVisibility(View.VISIBLE);
        }
        if (!mIsFruits) {
            // Emptiness is judged from the raw query result, and the page list is empty exactly
            // when that result is.
            viewBinding.llContent.setVisibility(mInfoList != null && mInfoList.size() != 0 ? View.VISIBLE : View.GONE);
            viewBinding.notDataHint.setVisibility(mInfoList != null && mInfoList.size() != 0 ? View.GONE : View.VISIBLE);
        } else {
            viewBinding.llContent.setVisibility(mInfoListFruits != null && mInfoListFruits.size() != 0 ? View.VISIBLE : View.GONE);
            viewBinding.notDataHint.setVisibility(mInfoListFruits != null && mInfoListFruits.size() != 0 ? View.GONE : View.VISIBLE);
        }
    }

    private void initView() {
        viewBinding.mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is both context and FootSelectListener of each adapter, so taps reach the
        // onSelect overloads below; the adapters must exist before onResume, because initData2
        // calls them without a null check.
        viewBinding.mRecyclerView.setAdapter(newWordAdapter = new NewWordFootAdapter(this, this, false));

        viewBinding.mRecyclerViewFruits.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.mRecyclerViewFruits.setAdapter(newWordAdapterFruits = new NewWordFootAdapter(this, this, true));
        viewBinding. cvPreviousPage.setOnClickListener(this::onPreviousClick);
        viewBinding. cvNextPage.setOnClickListener(this::onNextClick);
    }

    private void onNextClick(View v) {
        if (!mIsFruits){
            if (mInfoList==null||mInfoList.size()==0){
                ToastUtil.showShortToast(this,"无数据");
                return;
            }
            // On the last page the tap is ignored without a message, unlike the first-page message
            // in previousPage.
            if (page == mListDatesAdapter.size() - 1) {
                return;
            }
        }else {
            if (mInfoListFruits==null||mInfoListFruits.size()==0){
                ToastUtil.showShortToast(this,"无数据");
                return;
            }
            if (page == mListDatesAdapterFruits.size() - 1) {
                return;
            }
        }
        page++;
        initData2();
    }

    private void onVegetableTabClick(View v) {
        page = 0;
        mIsFruits = false;
        tabSet1();
        initData2();
    }

    /**
     * An empty list on page 0 shows the no-data message; otherwise page 0 shows the first-page
     * message, and any other page steps back one and redraws.
     */
    private void previousPage() {
        if (!mIsFruits){
            if ((mInfoList==null||mInfoList.size()==0)&&page==0){
                ToastUtil.showShortToast(this,"无数据");
                return;
            }
        }else {
            if ((mInfoListFruits==null||mInfoListFruits.size()==0)&&page==0){
                ToastUtil.showShortToast(this,"无数据");
                return;
            }
        }
        if (page == 0) {
            ToastUtil.showShortToast(this, "这是第一页");
            return;
        }
        //需要进行减1
        page--;
        initData2();
    }
    /**
     * Styles the tabs for the category from the launching intent and wires both tabs; each tab
     * click resets page to 0, since an index from the other category may exceed this one's page
     * count.
     */
    private void tab(){
        if (!mIsFruits){
            tabSet1();
        }else {
            tabSet2();
        }
        viewBinding. tvClickmain.setOnClickListener(this::onVegetableTabClick);
        viewBinding. tvClickFruits.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 0;
                mIsFruits = true;
                tabSet2();
                initData2();
            }
        });
    }

    //蔬菜页面展示

    public void tabSet1(){
        // The vegetable tab gets shapebg_ffbf0f_ and white text, and the fruit tab gets
        // shapebg_ffbf0f__not and dark grey text; tabSet2 applies the same pair the other way
        // round.
        viewBinding.tvClickmain.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f_));
        viewBinding.tvClickFruits.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f__not));
        viewBinding.tvClickmain.setTextColor(Color.parseColor("#ffffff"));
        viewBinding.tvClickFruits.setTextColor(Color.parseColor("#333333"));
    }

    //水果页面展示

    public void tabSet2(){
        viewBinding.tvClickmain.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f__not));
        viewBinding.tvClickFruits.setBackground(getResources().getDrawable(R.drawable.shapebg_ffbf0f_));
        viewBinding.tvClickmain.setTextColor(Color.parseColor("#333333"));
        viewBinding.tvClickFruits.setTextColor(Color.parseColor("#ffffff"));
    }
    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_word_foot;
    }

    @Override
    public void init() {
        getCustomTitle("生词本");
        // getExtras() returns null when the intent carries no extras, so the caller must supply at
        // least one; a missing key defaults to vegetables.
        mIsFruits = getIntent().getExtras().getBoolean("EXTRA_IS_FRUITS",false);
        initView();
        tab();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is loaded here rather than in init, so the lists are queried again each time the
        // screen returns to the front, such as after FootDetailsActivity closes.
        initData();
    }

    @Override
    public void onSelect(int position, VegetableLite it) {
        Bundle bundle = new Bundle();
        // The item goes in as a Parcelable, with the current category and EXTRA_TYPE set to true;
        // the fruit overload below sends the same keys.
        bundle.putBoolean("EXTRA_TYPE",true);
        bundle.putParcelable("EXTRA_DATA",it);
        bundle.putBoolean("EXTRA_IS_FRUITS",mIsFruits);
        Intent intent = new Intent(this, FootDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onSelect(int position, FruitsLite it) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TYPE",true);
        bundle.putParcelable("EXTRA_DATA",it);
        bundle.putBoolean("EXTRA_IS_FRUITS",mIsFruits);
        Intent intent = new Intent(this, FootDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}

/*
 * Runs a picture quiz on vegetable names over up to ten pages. init reads up to 100 vegetable rows
 * with LitePal and shuffles them into pages of four. For each page, initData picks a target index,
 * loads the four pictures and speaks the target's spell and name. A tap on an option goes to
 * onSelect, which records the target index in mMapOk, a wrong pick in mMapError and a right pick
 * in mMap, and upDown redraws any revisited page from these three maps. Next on the last page
 * saves running totals on a background executor and shows a dialog that either restarts the same
 * pages or closes the activity.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.ImageLoader;
import app.util.SpeechManager;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityFootExamVegetableBinding;
import com.ellerex.pinyin01.dialog.FootResultDialog;
import com.ellerex.pinyin01.dialog.FootTestResultDialog;
import com.ellerex.pinyin01.entity.IDialogCallBack;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.entity.splite.VegetableCountLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.ellerex.pinyin01.net.AppExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

/**
 * 蔬菜名称随机测试
 */
public class FootExamVegetableActivity extends BaseActivity<ActivityFootExamVegetableBinding> {

    /**
     * Quiz pages, each a list of four vegetables in shown order; index 0 to 3 matches
     * ivVegetable1..4, ivCheck1..4 and layoutOption1..4.
     */
    public List<List<VegetableLite>> mListDates = new ArrayList<>();
    private SpeechManager synthesizerUtil;
    /**
     * Index (0 to 3) within the current page of the vegetable being asked for; initData sets a new
     * random value and upDown restores it from mMapOk.
     */
    private int examTextPosition;
    /**
     * Zero-based index into mListDates of the page on screen; the label shows page + 1.
     */
    private int page;
    /**
     * Page index to the vegetable picked correctly there; an entry locks that page's options, and
     * the map's size is the round's score.
     */
    private Map<Integer,VegetableLite> mMap = new HashMap<>();
    /**
     * Page index to the last wrong pick there; a later tap overwrites it, and an entry does not
     * lock the options.
     */
    private Map<Integer,VegetableLite> mMapError = new HashMap<>();
    /**
     * Page index to the target index in force when the page was answered, so a revisit asks about
     * the same vegetable.
     */
    private Map<Integer,Integer> mMapOk = new HashMap<>();
    /**
     * Rows of running totals; only element 0 is read or updated, and the list stays null until
     * init finds rows or the first round is saved.
     */
    private List<VegetableCountLite> vegetableCountLite;

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_foot_exam_vegetable;
    }

    /**
     * Uniform integer in [begin, end] inclusive: for (0, 3), Math.random() in [0, 1) times 4 gives
     * [0, 4), and the cast truncates to 0, 1, 2 or 3.
     */
    private int getRandom(int begin,int end) {
        return (int) (Math.random() * (end - begin + 1) + begin);
    }

    /**
     * Steps back one page and does nothing when there are no pages or the view is on page 0.
     * Previous is hidden once page 0 is reached, Next is always shown because a later page now
     * exists, then upDown redraws.
     */
    private void previousPage(View view){
        if (mListDates == null || mListDates.size() == 0) {
            return;
        }
        if (page <= 0) {
            return;
        }
        page--;
        if (page == 0) {
            viewBinding.btnPrevious.setVisibility(View.GONE);
        }else {
            viewBinding.btnPrevious
                    .setVisibility(View.VISIBLE);
        }

        viewBinding.btnNext
                .setVisibility(View.VISIBLE);
        upDown();
    }

    /**
     * Sets up a page that has no stored answer. A fresh random target replaces the old one, so on
     * a revisited unanswered page it may ask for a different vegetable; the early return when init
     * built no pages keeps the get(page) calls from failing.
     */
    private void initData() {
        if (mListDates.size() == 0) {
            return;
        }
        examTextPosition = getRandom(0,3);
        showPictures();
        reset();
        speak();
    }

    /**
     * Resolves each icon name to a mipmap resource id by name and loads it into the matching image
     * view; the page must hold four entries, which each page stored by init does.
     */
    private void showPictures() {
        ImageLoader.loadImage(this,getResources().getIdentifier(mListDates.get(page).get(0).getIconName(), "mipmap", getPackageName()), viewBinding.ivVegetable1,15);
        ImageLoader.loadImage(this,getResources().getIdentifier(mListDates.get(page).get(1).getIconName(), "mipmap", getPackageName()), viewBinding.ivVegetable2,15);
        ImageLoader.loadImage(this,getResources().getIdentifier(mListDates.get(page).get(2).getIconName(), "mipmap", getPackageName()), viewBinding.ivVegetable3,15);
        ImageLoader.loadImage(this,getResources().getIdentifier(mListDates.get(page).get(3).getIconName(), "mipmap", getPackageName()), viewBinding.ivVegetable4,15);
    }

    private void initView() {
        viewBinding.btnPrevious.setOnClickListener(this::previousPage);
        viewBinding.btnSpeak.setOnClickListener(this::onSpeakClick);
        viewBinding.btnNext.setOnClickListener(this::onNextClick);
        viewBinding.btnTestResult.setOnClickListener(this::showTestResult);
        // Answer clears the marks and ticks the target's box; it records nothing, so the page can
        // still be answered.
        viewBinding.btnAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                for (int i = 0; i < mListDates.get(page).size(); i++) {
                    if (i == examTextPosition){
                        switch (i){
                            case 0:
                                viewBinding.ivCheck1.setImageResource(R.mipmap.checkbox_s);
                                break;
                            case 1:
                                viewBinding.ivCheck2.setImageResource(R.mipmap.checkbox_s);
                                break;
                            case 2:
                                viewBinding.ivCheck3.setImageResource(R.mipmap.checkbox_s);
                                break;
                            case 3:
                                viewBinding.ivCheck4.setImageResource(R.mipmap.checkbox_s);
                                break;
                        }
                    }
                }
            }
        });
        // Option taps are ignored only once the page has a correct answer in mMap; after a wrong
        // pick the user may tap again.
        viewBinding.layoutOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null){
                    onSelect(0);
                }
            }
        });
        viewBinding.layoutOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null){
                    onSelect(1);
                }
            }
        });
        viewBinding.layoutOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null){
                    onSelect(2);
                }
            }
        });
        viewBinding.layoutOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null){
                    onSelect(3);
                }
            }
        });
    }

    /**
     * True when any comma-separated part of textLite's spell equals any entry of spells; both
     * loops run to the end even after a match.
     */
    private boolean isSpellEquals(TextLite textLite, String[] spells) {
        String[] spell = textLite.getSpell().split(",");
        boolean isEquals = false;
        for (String s : spell) {
            for (String spell1 : spells) {
                if (spell1.equals(s)) {
                    isEquals = true;
                }
            }
        }
        return isEquals;
    }

    private void onSpeakClick(View v) {
        speak();
    }

    private void onNextClick(View v) {
        nextPage();
    }

    /**
     * Shows lifetime totals from the first stored row, or zeros when no row has been loaded or
     * saved yet.
     */
    private void showTestResult(View v) {
        FootTestResultDialog footTestResultDialog = null;
        if (vegetableCountLite != null){
            footTestResultDialog = FootTestResultDialog.newInstance(vegetableCountLite.get(0).getCount(),vegetableCountLite.get(0).getCorrectNumber(), -1);
        }else {
            footTestResultDialog = FootTestResultDialog.newInstance(0, 0, -1);
        }
        footTestResultDialog.show(getSupportFragmentManager(),"FootTestResultDialog");
    }

    /**
     * On the last page, Next ends the round through statisticsResult instead of advancing.
     * Otherwise it moves forward, hides Next on index 9 (the tenth page), shows Previous and
     * redraws.
     */
    private void nextPage(){
        if (mListDates == null || mListDates.size() == 0) {
            return;
        }
        if (page == mListDates.size() -1){
            statisticsResult();
            return;
        }
        page++;
        if (page == 9) {
            viewBinding.btnNext.setVisibility(View.GONE);
        }else {
            viewBinding.btnNext.setVisibility(View.VISIBLE);
        }
        viewBinding.btnPrevious.setVisibility(View.VISIBLE);
        upDown();
    }

    /**
     * Runs on the network IO executor. With an empty table it creates the first row with count 1
     * and this round's correct count, saved asynchronously. Otherwise it adds one round and this
     * round's correct count to the row held in vegetableCountLite, e.g. count 2 and 15 correct
     * plus a round with 7 correct give 3 and 22; any exception is printed.
     */
    private void saveStatistics(){
        try {
            if (LitePal.count(VegetableCountLite.class) == 0){
                vegetableCountLite = new ArrayList<VegetableCountLite>();
                VegetableCountLite footCountLite = new VegetableCountLite();
                footCountLite.setCount(1);
                footCountLite.setCorrectNumber(mMap.size());
                vegetableCountLite.add(footCountLite);
                LitePal.saveAllAsync(vegetableCountLite).listen(value -> Log.e("VegetableCountLite", "VegetableCountLite:" + value));
            } else {
                vegetableCountLite.get(0).setCount(vegetableCountLite.get(0).getCount() + 1);
                vegetableCountLite.get(0).setCorrectNumber(vegetableCountLite.get(0).getCorrectNumber() + mMap.size());
                vegetableCountLite.get(0).save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all four marks to the unchecked image; called before marks are drawn so marks from
     * another page never remain.
     */
    private void reset() {
        viewBinding.ivCheck1.setImageResource(R.mipmap.check_n);
        viewBinding.ivCheck2.setImageResource(R.mipmap.check_n);
        viewBinding.ivCheck3.setImageResource(R.mipmap.check_n);
        viewBinding.ivCheck4.setImageResource(R.mipmap.check_n);
    }

    /**
     * Reads the current page's target, so examTextPosition must be 0 to 3 here; skipped if speech
     * was never set up.
     */
    private void speak() {
        if (synthesizerUtil != null) {
            synthesizerUtil.speak(this, mListDates.get(page).get(examTextPosition).getSpell(), mListDates.get(page).get(examTextPosition).getVegetableName());
        }
    }

    private void statisticsResult() {
        // The database write goes to a background executor, while the dialog is shown at once with
        // the number of pages answered correctly.
        AppExecutors.runNetworkIO(()->{
            saveStatistics();
        });
        FootResultDialog footResultDialog = FootResultDialog.newInstance(mMap.size(), -1, -1, null);

        footResultDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String data) {
                // Result "1" restarts the round on the same pages in the same order: answers are
                // cleared, the view returns to page 0 and initData picks a new target. Any other
                // result closes the activity.
                if (data.equals("1")) {
                    mMap.clear();
                    mMapError.clear();
                    mMapOk.clear();
                    page = 0;
                    examTextPosition = -1;
                    reset();
                    viewBinding.tvPage.setText((page + 1) + "/10");
                    viewBinding.btnAnswer.setVisibility(View.VISIBLE);
                    viewBinding.btnPrevious.setVisibility(View.GONE);
                    viewBinding.btnNext.setVisibility(View.VISIBLE);
                    initData();
                } else {
                    finish();
                }
            }
        });
        footResultDialog.show(getSupportFragmentManager(), "FootResultDialog");
    }

    /**
     * Redraws the current page after a page change. The target index is restored from mMapOk
     * first, so marks and later taps refer to the vegetable that was asked. An unanswered page
     * goes through initData for a new target and speech, a page with only a wrong pick shows the
     * cross and keeps its options open, and a page with a correct pick shows the tick. Picks are
     * matched to positions by vegetable name.
     */
    private void upDown(){
        reset();
        viewBinding.tvPage.setText((page + 1) + "/10");
        if (mMapOk.get(page) != null) {
            examTextPosition = mMapOk.get(page);
        }
        if (mMap.get(page) == null) {
            if (mMapError.get(page) == null){
                viewBinding.btnAnswer.setVisibility(View.VISIBLE);
                initData();
            }else {
                viewBinding.btnAnswer.setVisibility(View.GONE);
                showPictures();
                for (int i = 0; i < mListDates.get(page).size(); i++) {
                    if (mMapError.get(page).getVegetableName().equals(mListDates.get(page).get(i).getVegetableName())){
                        switch (i){
                            case 0:
                                viewBinding.ivCheck1.setImageResource(R.mipmap.checkbox_not);
                                break;
                            case 1:
                                viewBinding.ivCheck2.setImageResource(R.mipmap.checkbox_not);
                                break;
                            case 2:
                                viewBinding.ivCheck3.setImageResource(R.mipmap.checkbox_not);
                                break;
                            case 3:
                                viewBinding.ivCheck4.setImageResource(R.mipmap.checkbox_not);
                                break;
                        }
                    }
                }
            }

        } else {
            viewBinding.btnAnswer.setVisibility(View.GONE);
            showPictures();
            for (int i = 0; i < mListDates.get(page).size(); i++) {
                if (mMap.get(page).getVegetableName().equals(mListDates.get(page).get(i).getVegetableName())){
                    switch (i){
                        case 0:
                            viewBinding.ivCheck1.setImageResource(R.mipmap.checkbox_s);
                            break;
                        case 1:
                            viewBinding.ivCheck2.setImageResource(R.mipmap.checkbox_s);
                            break;
                        case 2:
                            viewBinding.ivCheck3.setImageResource(R.mipmap.checkbox_s);
                            break;
                        case 3:
                            viewBinding.ivCheck4.setImageResource(R.mipmap.checkbox_s);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Loads saved totals before wiring views and sets up speech before initData speaks, then
     * builds the pages.
     */
    @Override
    public void init() {
        getCustomTitle("随机测试");
        int count = LitePal.count(VegetableCountLite.class);
        if (count > 0) {
            vegetableCountLite = LitePal.limit(100).offset(0).find(VegetableCountLite.class);
        }
        initView();
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);


        List<VegetableLite> vegetables = LitePal.limit(100).offset(0).find(VegetableLite.class);
        if (vegetables != null && vegetables.size() > 0) {
            Collections.shuffle(vegetables);
            List<VegetableLite> vegetableLiteList = new ArrayList<>();
            for (int i = 0; i < vegetables.size(); i++) {
                // A group is stored when index i reaches the next multiple of four, so each stored
                // page has exactly four items. With 12 rows, pages are stored at i = 4 and i = 8
                // and rows 8 to 11 are never stored; at i = 40 the tenth page is stored and the
                // loop stops.
                if (i != 0 && i % 4 == 0) {
                    mListDates.add(vegetableLiteList);
                    if (mListDates.size() == 10) {
                        break;
                    }
                    vegetableLiteList = new ArrayList<>();
                }
                vegetableLiteList.add(vegetables.get(i));
            }
        }
        initData();
    }

    @Override
    public void onDestroy() {
        // Releases the instance obtained from SpeechManager.getInstance() in init.
        synthesizerUtil.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the banner on every resume; adControl comes from the base activity.
        adControl.showBannerAd(viewBinding.bannerContainer, this);
    }

    /**
     * Judges a tap on option position (0 to 3) against examTextPosition after clearing marks. The
     * target index goes into mMapOk whether or not the pick is right. A wrong pick gets a cross
     * and is kept in mMapError; a right pick gets a tick.
     */
    public void onSelect(int position) {
        reset();
        mMapOk.put(page, examTextPosition);
        if (examTextPosition != position) {
            switch (position) {
                case 0:
                    viewBinding.ivCheck1.setImageResource(R.mipmap.checkbox_not);
                    break;
                case 1:
                    viewBinding.ivCheck2.setImageResource(R.mipmap.checkbox_not);
                    break;
                case 2:
                    viewBinding.ivCheck3.setImageResource(R.mipmap.checkbox_not);
                    break;
                case 3:
                    viewBinding.ivCheck4.setImageResource(R.mipmap.checkbox_not);
                    break;
            }
            mMapError.put(page,mListDates.get(page).get(position));
        } else {
            switch (position) {
                case 0:
                    viewBinding.ivCheck1.setImageResource(R.mipmap.checkbox_s);
                    break;
                case 1:
                    viewBinding.ivCheck2.setImageResource(R.mipmap.checkbox_s);
                    break;
                case 2:
                    viewBinding.ivCheck3.setImageResource(R.mipmap.checkbox_s);
                    break;
                case 3:
                    viewBinding.ivCheck4.setImageResource(R.mipmap.checkbox_s);
                    break;
            }
            // The right pick is recorded at once, which locks the page's options against a second
            // tap; a Next within the delay below finds it counted.
            mMap.put(page,mListDates.get(page).get(examTextPosition));
            // Snapshot of the page answered, compared with page when the delayed message arrives,
            // since Previous or Next may have moved it.
            final int answered = page;
            Handler handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    try {
                        // Moves on only from the page answered.
                        if (page == answered) {
                            nextPage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The message code is not read; after 500 ms the handler calls nextPage, which on the
            // last page ends the round.
            handler.sendEmptyMessageDelayed(1, 500);
        }
    }
}

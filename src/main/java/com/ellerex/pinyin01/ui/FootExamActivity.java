/*
 * Runs a picture quiz of up to ten pages: each page shows four food images, a speech engine reads
 * one item's spelling and name, and the user taps the matching picture. init loads up to 100 fruit
 * and 100 vegetable rows from LitePal, shuffles them, and splits each list into pages of four. Odd
 * pages draw from the fruit pages and even pages from the vegetable pages, both indexed by the
 * same page counter. Picks are stored in maps keyed by page, which upDown reads to redraw marks
 * when the user moves between pages. After the last page, the score is added to the first
 * statistics row, and a result dialog offers a restart or exit.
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
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityFootExamBinding;
import com.ellerex.pinyin01.dialog.FootResultDialog;
import com.ellerex.pinyin01.dialog.FootTestResultDialog;
import com.ellerex.pinyin01.entity.IDialogCallBack;
import com.ellerex.pinyin01.entity.splite.FruitsCountLite;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.ellerex.pinyin01.net.AppExecutors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;

public class FootExamActivity extends BaseActivity<ActivityFootExamBinding> {
    /**
     * Fruit pages of four items each, at most ten; its size alone decides how many pages the quiz
     * has.
     */
    public List<List<FruitsLite>> mListDates = new ArrayList<>();
    /**
     * Zero-based; odd values show a fruit page, even values a vegetable page.
     */
    private int page;//当前题目页
    private SpeechManager synthesizerUtil;
    /**
     * Index 0..3 within the current page of the item that is spoken and counted as correct.
     */
    private int examTextPosition;//随机生成需要考的题号

    /**
     * Correct fruit answers keyed by page, holding the right item. An entry locks that page's
     * option taps, and this map's size plus mMapVegetable's is the score.
     */
    private Map<Integer, FruitsLite> mMap = new HashMap<>();
    /**
     * Last wrong fruit picked on each page, removed once that page is answered right; upDown uses
     * it to redraw the wrong mark.
     */
    private Map<Integer, FruitsLite> mMapErrorFruits = new HashMap<>();
    /**
     * Correct option index saved on every fruit-page pick, read back by initData(false).
     */
    private Map<Integer, Integer> mMapErrorFruitsOk = new HashMap<>();

    public List<List<VegetableLite>> mListDatesVegetable = new ArrayList<>();
    /**
     * Vegetable-page counterparts of mMap, mMapErrorFruits and mMapErrorFruitsOk, used on even
     * pages.
     */
    private Map<Integer, VegetableLite> mMapVegetable = new HashMap<>();
    private Map<Integer, VegetableLite> mMapErrorVegetable = new HashMap<>();
    private Map<Integer, Integer> mMapErrorVegetableOK = new HashMap<>();
    /**
     * Statistics rows loaded in init. Only index 0 is read or updated, and the field stays null
     * while the table is empty.
     */
    public List<FruitsCountLite> fruitsCountLite;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_foot_exam;
    }

    @Override
    public void init() {
        getCustomTitle("随机测试");
        // On a first run nothing is loaded, and showTestResult then reports zero rounds.
        if (LitePal.count(FruitsCountLite.class) > 0) {
            fruitsCountLite = LitePal.limit(100).offset(0).find(FruitsCountLite.class);
        }
        initView();
        //初始化语音合成器
        synthesizerUtil = SpeechManager.getInstance();
        synthesizerUtil.initDefault(this);
        // Both page lists must be filled before initData(true), which checks the fruit list's size
        // but reads vegetable page 0.
        loadVegetablePages();
        loadFruitPages();
        initData(true);
    }

    @Override
    public void onDestroy() {
        // The speech engine is released before the activity is torn down.
        synthesizerUtil.release();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner is shown again each time the screen returns to the foreground.
        adControl.showBannerAd(viewBinding.bannerContainer, this);
    }

    private void loadVegetablePages() {
        List<VegetableLite> group = new ArrayList<>();
        List<VegetableLite> vegetables = LitePal.limit(100).offset(0).find(VegetableLite.class);
        if (vegetables != null && vegetables.size() > 0) {
            // Shuffled once per launch; a restart from the result dialog reuses these same pages.
            Collections.shuffle(vegetables);
            for (int i = 0; i < vegetables.size(); i++) {
                // A group is added only when the item after it is reached, so a trailing group is
                // dropped. With 10 rows, pages are added at i=4 and i=8, and items 8 and 9 are
                // lost. Exactly 40 rows give nine pages. With 44 or more rows, the tenth page is
                // added at i=40 and the loop stops.
                if (i != 0 && i % 4 == 0) {
                    mListDatesVegetable.add(group);
                    if (mListDatesVegetable.size() == 10) {
                        break;
                    }
                    group = new ArrayList<>();
                }
                group.add(vegetables.get(i));
            }
        }
    }

    private void loadFruitPages() {
        List<FruitsLite> group = new ArrayList<>();
        List<FruitsLite> fruits = LitePal.limit(100).offset(0).find(FruitsLite.class);
        if (fruits != null && fruits.size() > 0) {
            Collections.shuffle(fruits);
            for (int i = 0; i < fruits.size(); i++) {
                // Same grouping as loadVegetablePages. The page count comes from this list, so
                // nextPage and initData treat its size as the number of questions.
                if (i != 0 && i % 4 == 0) {
                    mListDates.add(group);
                    if (mListDates.size() == 10) {
                        break;
                    }
                    group = new ArrayList<>();
                }
                group.add(fruits.get(i));
            }
        }
    }

    /**
     * Math.random() is in [0,1), so for (0,3) the product lies in [0,4) and truncates to 0, 1, 2
     * or 3.
     */
    private int getRandom(int start, int end) {
        // 随机获取一个在指定范围内的数。左闭右闭区间。
        return (int) (Math.random() * (end - start + 1) + start);
    }

    /**
     * Steps back one page; nothing happens on page 0 or with no pages.
     */
    private void onPrevClick(View v) {
        if (mListDates == null || mListDates.size() == 0 || page <= 0) {
            return;
        }
        page--;
        if (page == 0) {
            viewBinding.btnPrevious.setVisibility(View.GONE);
        } else {
            viewBinding.btnPrevious.setVisibility(View.VISIBLE);
        }
        // Leaving the last page restores the label that nextPage may have set to 提交.
        viewBinding.btnNext.setText("下一题");
        upDown();
    }

    private void initData(boolean isNewTopic) {
        if (mListDates.size() == 0) {
            return;
        }
        if (isNewTopic) {
            // A new topic gets a random target, so the spoken item moves around the four
            // positions.
            examTextPosition = getRandom(0, 3);
        } else {
            // With no saved index for this page, get returns null and unboxing throws; the catch
            // keeps examTextPosition at its previous value.
            try {
                if (!UiUtils.isEven(page)) {
                    // This restores the correct option saved when the page was answered, right
                    // or wrong.
                    examTextPosition = mMapErrorFruitsOk.get(page);
                } else {
                    examTextPosition = mMapErrorVegetableOK.get(page);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //水果
        if (!UiUtils.isEven(page)) {
            // Each image is looked up by icon name among this package's mipmap resources. List
            // index i goes to ivOption(i+1), which is what makes option index i match item i.
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDates.get(page).get(0).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption1, 15);
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDates.get(page).get(1).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption2, 15);
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDates.get(page).get(2).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption3, 15);
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDates.get(page).get(3).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption4, 15);
        } else {
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDatesVegetable.get(page).get(0).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption1, 15);
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDatesVegetable.get(page).get(1).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption2, 15);
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDatesVegetable.get(page).get(2).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption3, 15);
            ImageLoader.loadImage(FootExamActivity.this, getResources().getIdentifier(mListDatesVegetable.get(page).get(3).getIconName(), "mipmap", getPackageName()), viewBinding.ivOption4, 15);
        }
        // Only a new topic clears marks and speaks. On a revisit, upDown has already drawn the
        // saved mark, and reset would erase it.
        if (isNewTopic) {
            //移除全部勾图片
            reset();
            //开始发音
            speak();
        }
    }

    private void initView() {
        viewBinding.btnPrevious.setOnClickListener(v -> onPrevClick(v));
        viewBinding.ivSpeak.setOnClickListener(v -> onSpeakClick(v));
        viewBinding.btnNext.setOnClickListener(v -> onNextClick(v));
        viewBinding.tvResult.setOnClickListener(v -> showTestResult(v));
        // Clears the marks and ticks the target option only; nothing is recorded, so the score is
        // unchanged.
        viewBinding.tvShowAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset();
                if (!UiUtils.isEven(page)) {
                    for (int i = 0; i < mListDates.get(page).size(); i++) {
                        if (i == examTextPosition) {
                            tagImg(true, i);
                        }
                    }
                } else {
                    for (int i = 0; i < mListDatesVegetable.get(page).size(); i++) {
                        if (i == examTextPosition) {
                            tagImg(true, i);
                        }
                    }
                }
            }
        });
        viewBinding.layoutOption1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps count until the page has a correct entry in either map, so after a wrong
                // pick the user can try again.
                if (mMap.get(page) == null && mMapVegetable.get(page) == null) {
                    onSelect(0);
                }
            }
        });
        viewBinding.layoutOption2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null && mMapVegetable.get(page) == null) {
                    onSelect(1);
                }
            }
        });

        viewBinding.layoutOption3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null && mMapVegetable.get(page) == null) {
                    onSelect(2);
                }
            }
        });

        viewBinding.layoutOption4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMap.get(page) == null && mMapVegetable.get(page) == null) {
                    onSelect(3);
                }
            }
        });
    }

    /**
     * Splits the bean's spelling on commas and returns true if any piece equals any entry of
     * spells; an empty spells array gives false.
     */
    private boolean isSpellEquals(TextLite bean, String[] spells) {
        String[] strings = bean.getSpell().split(",");
        boolean result = false;
        for (int i = 0; i < strings.length; i++) {
            for (int j = 0; j < spells.length; j++) {
                if (spells[j].equals(strings[i])) {
                    result = true;
                }
            }
        }
        return result;
    }

    private void onSpeakClick(View v) {
        speak();
    }

    private void onNextClick(View v) {
        nextPage();
    }

    /**
     * Opens the cumulative statistics dialog from the stored row, or with zeros when none was
     * loaded.
     */
    private void showTestResult(View v) {
        double count = 0;
        double correctCount = 0;
        if (fruitsCountLite != null) {
            // Only the first statistics row is read. count is the number of finished rounds, and
            // correctCount is the total correct answers across those rounds.
            count = fruitsCountLite.get(0).getCount();
            correctCount = fruitsCountLite.get(0).getCorrectNumber();
        }
        FootTestResultDialog footResultDialog = FootTestResultDialog.newInstance(count, correctCount, -1);
        footResultDialog.show(getSupportFragmentManager(), "FootTestResultDialog");
    }

    /**
     * On the last page, index size - 1, the round ends instead of advancing.
     */
    private void nextPage() {
        if (mListDates == null || mListDates.size() == 0) {
            return;
        }
        if (page == mListDates.size() - 1) {
            statisticsResult();
        } else {
            page++;
            // Page 9 is the last index when ten pages exist, so the button becomes 提交 there.
            if (page == 9) {
                viewBinding.btnNext.setText("提交");
            } else {
                viewBinding.btnNext.setText("下一题");
            }
            viewBinding.btnPrevious.setVisibility(View.VISIBLE);
            upDown();
        }
    }

    /**
     * 保存数据
     */
    private void saveStatistics() {
        // statisticsResult runs this through AppExecutors.runNetworkIO rather than directly on the
        // UI thread.
        try {
            // The first finished round creates the row, with count 1 and the round's score, and
            // saves it asynchronously.
            if (LitePal.count(FruitsCountLite.class) == 0) {
                fruitsCountLite = new ArrayList<>();
                FruitsCountLite row = new FruitsCountLite();
                row.setCount(1);
                row.setCorrectNumber(mMap.size() + mMapVegetable.size());
                this.fruitsCountLite.add(row);
                LitePal.saveAllAsync(this.fruitsCountLite).
                        listen(new SaveCallback() {
                            @Override
                            public void onFinish(boolean success) {
                                Log.e("FruitsCountLite", "FruitsCountLite:" + success);
                            }
                        });
            } else {
                // Later rounds update row 0 in place; for example, count 3 with 21 correct plus a
                // score of 7 becomes 4 and 28.
                fruitsCountLite.get(0).setCount(fruitsCountLite.get(0).getCount() + 1);
                fruitsCountLite.get(0).setCorrectNumber(fruitsCountLite.get(0).getCorrectNumber() + mMap.size() + mMapVegetable.size());
                fruitsCountLite.get(0).save();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets all four marks back to the unchecked image.
     */
    private void reset() {
        viewBinding.ivCheck1.setImageResource(R.mipmap.check_n);
        viewBinding.ivCheck2.setImageResource(R.mipmap.check_n);
        viewBinding.ivCheck3.setImageResource(R.mipmap.check_n);
        viewBinding.ivCheck4.setImageResource(R.mipmap.check_n);
    }

    /**
     * Speaks the spelling and name of the target item on the current page, choosing the list by
     * page parity.
     */
    private void speak() {
        if (synthesizerUtil != null) {
            if (!UiUtils.isEven(page)) {
                synthesizerUtil.speak(this, mListDates.get(page).get(examTextPosition).getSpell(), mListDates.get(page).get(examTextPosition).getFruitsName());
            } else {
                synthesizerUtil.speak(this, mListDatesVegetable.get(page).get(examTextPosition).getSpell(), mListDatesVegetable.get(page).get(examTextPosition).getVegetableName());
            }
        }
    }

    private void statisticsResult() {
        // Saving is queued first, and the dialog shows the same sum of the two correct maps as the
        // score.
        AppExecutors.runNetworkIO(this::saveStatistics);
        FootResultDialog footResultDialog = FootResultDialog.newInstance(mMap.size() + mMapVegetable.size(), -1,-1,null);
        footResultDialog.setCallback(new IDialogCallBack() {
            @Override
            public void ok(String value) {
                // "1" restarts with the same pages after clearing every per-page record; any other
                // value closes the screen.
                if (value.equals("1")) {
                    mMap.clear();
                    mMapErrorFruits.clear();
                    mMapVegetable.clear();
                    mMapErrorVegetable.clear();
                    mMapErrorFruitsOk.clear();
                    mMapErrorVegetableOK.clear();
                    page = 0;
                    // The -1 is replaced at once by initData(true), which picks a new target and
                    // speaks it.
                    examTextPosition = -1;
                    viewBinding.tvPageIndex.setText((page + 1) + "/10");
                    viewBinding.tvShowAnswer.setVisibility(View.VISIBLE);
                    viewBinding.btnPrevious.setVisibility(View.GONE);
                    viewBinding.btnNext.setText("下一题");
                    initData(true);
                } else {
                    finish();
                }
            }
        });
        footResultDialog.show(getSupportFragmentManager(), "FootResultDialog");
    }

    public void onSelect(int index) {
        reset();
        // Every pick records the correct index, so initData(false) can restore examTextPosition
        // when the user comes back to this page. A wrong pick also records the chosen item, so
        // upDown can redraw the mark.
        if (!UiUtils.isEven(page)) {
            mMapErrorFruitsOk.put(page, examTextPosition);
        } else {
            mMapErrorVegetableOK.put(page, examTextPosition);
        }
        // A wrong pick marks the tapped option and leaves the page open for another tap.
        if (examTextPosition != index) {
            tagImg(false, index);
            if (!UiUtils.isEven(page)) {
                mMapErrorFruits.put(page, mListDates.get(page).get(index));
            } else {
                mMapErrorVegetable.put(page, mListDatesVegetable.get(page).get(index));
            }
        } else {
            tagImg(true, index);
            // The right pick is recorded at once, which locks the page's options against a second
            // tap; a Next or 提交 within the delay below finds it counted.
            if (!UiUtils.isEven(page)) {
                if (mMapErrorFruits.get(page) != null) {
                    mMapErrorFruits.remove(page);
                }
                // Correct answers are recorded in mMap (fruits) and mMapVegetable; their sizes
                // together are the score. Each page counts at most once.
                mMap.put(page, mListDates.get(page).get(examTextPosition));
            } else {
                if (mMapErrorVegetable.get(page) != null) {
                    mMapErrorVegetable.remove(page);
                }
                mMapVegetable.put(page, mListDatesVegetable.get(page).get(examTextPosition));
            }
            // Captured so the delayed message can tell whether the user changed page during the
            // delay.
            final int answered = page;
            // 使用指定looper,运行在主线程
            new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(@NonNull Message msg) {
                    super.handleMessage(msg);
                    try {
                        // Moves on only from the page answered, and not once its result is shown.
                        if (page == answered && getSupportFragmentManager().findFragmentByTag("FootResultDialog") == null) {
                            nextPage();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.sendEmptyMessageDelayed(1, 500);
        }
    }

    /**
     * Index 0 to 3 selects ivCheck1 to ivCheck4, and other values change nothing; isSuccess
     * chooses checkbox_s, otherwise checkbox_not.
     */
    private void tagImg(boolean isSuccess, int index) {
        switch (index) {
            case 0:
                viewBinding.ivCheck1.setImageResource(isSuccess ? R.mipmap.checkbox_s : R.mipmap.checkbox_not);
                break;
            case 1:
                viewBinding.ivCheck2.setImageResource(isSuccess ? R.mipmap.checkbox_s : R.mipmap.checkbox_not);
                break;
            case 2:
                viewBinding.ivCheck3.setImageResource(isSuccess ? R.mipmap.checkbox_s : R.mipmap.checkbox_not);
                break;
            case 3:
                viewBinding.ivCheck4.setImageResource(isSuccess ? R.mipmap.checkbox_s : R.mipmap.checkbox_not);
                break;
        }
    }

    /**
     * 切换题目时调用，恢复已答题目的对错标记
     */
    private void upDown() {
        reset();
        viewBinding.tvPageIndex.setText((page + 1) + "/10");
        // Correct records are checked before wrong ones, so a page answered right after a wrong
        // pick shows only the tick. The stored item is matched to an option by comparing names.
        if (mMap.get(page) == null) {
            if (mMapVegetable.get(page) == null) {
                if (mMapErrorFruits.get(page) == null) {
                    if (mMapErrorVegetable.get(page) == null) {
                        // A page with no record, whether new or skipped earlier, gets a fresh
                        // random target and is spoken again, since nothing about it was saved.
                        viewBinding.tvShowAnswer.setVisibility(View.VISIBLE);
                        initData(true);
                    } else {
                        viewBinding.tvShowAnswer.setVisibility(View.GONE);
                        for (int i = 0; i < mListDatesVegetable.get(page).size(); i++) {
                            if (mMapErrorVegetable.get(page).getVegetableName().equals(mListDatesVegetable.get(page).get(i).getVegetableName())) {
                                tagImg(false, i);
                            }
                        }
                        // initData(false) restores the saved target and reloads the images without
                        // clearing the mark just drawn.
                        initData(false);
                    }
                } else {
                    viewBinding.tvShowAnswer.setVisibility(View.GONE);
                    for (int i = 0; i < mListDates.get(page).size(); i++) {
                        if (mMapErrorFruits.get(page).getFruitsName().equals(mListDates.get(page).get(i).getFruitsName())) {
                            tagImg(false, i);
                        }
                    }
                    initData(false);
                }
            } else {
                viewBinding.tvShowAnswer.setVisibility(View.GONE);
                for (int i = 0; i < mListDatesVegetable.get(page).size(); i++) {
                    if (mMapVegetable.get(page).getVegetableName().equals(mListDatesVegetable.get(page).get(i).getVegetableName())) {
                        tagImg(true, i);
                    }
                }
                initData(false);
            }
        } else {
            viewBinding.tvShowAnswer.setVisibility(View.GONE);
            for (int i = 0; i < mListDates.get(page).size(); i++) {
                if (mMap.get(page).getFruitsName().equals(mListDates.get(page).get(i).getFruitsName())) {
                    tagImg(true, i);
                }
            }
            initData(false);
        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }
}

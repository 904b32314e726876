/*
 * Shows a day-by-day study plan built from LitePal rows. Each PlanExamLite row is one day that
 * holds an offset and a limit into the TextLite table, and page is the index of the day on screen.
 * initData loads the rows and works out today's page from the plan start kept in SharedPrefs;
 * setData then draws that day's header and date strip, and setWordData loads its characters in
 * groups of four. Building or rebuilding rows runs on the database executor and hands back to the
 * UI thread, which reloads and redraws. A restart rebuilds every day, while a changed daily word
 * count rebuilds only from the current day on.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.DateUtil;
import app.util.SharedPrefs;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityPlanBinding;
import com.ellerex.pinyin01.dialog.ResetPlanDialog;
import com.ellerex.pinyin01.entity.PlanDateBean;
import com.ellerex.pinyin01.entity.PlanDayTaskWordEventBus;
import com.ellerex.pinyin01.entity.PlanTimeBean;
import com.ellerex.pinyin01.entity.RestartPlanEventBus;
import com.ellerex.pinyin01.entity.splite.PlanExamLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.net.AppExecutors;
import com.ellerex.pinyin01.ui.adapter.PlanAdapter;
import com.ellerex.pinyin01.ui.adapter.PlanDateAdapter;
import com.ellerex.pinyin01.view.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class PlanActivity extends BaseActivity<ActivityPlanBinding> implements
        PlanAdapter.TextSelectListener, PlanDateAdapter.DateSelectListener {

    private CustomDatePicker mCustomDatePicker;

    private PlanAdapter textAdapter; //生字
    private PlanDateAdapter planDateAdapter; //日期
    /**
     * initData replaces this list rather than only clearing it, and its emptiness is what the
     * guide page and the navigation checks test.
     */
    private List<PlanExamLite> planExamLites = new ArrayList<>(); //总的数据，全部时间日期
    private List<TextLite> mInfoList = new ArrayList<>(); //当前日期下的生字集合
    public List<List<TextLite>> mListDates = new ArrayList<>(); //每4个一组的生字
    private int page; //第几页,日期的索引页面
    private int sumPage; //总页面
    private String nowSelectedTime; //选择的时间，显示到日期dialog里面
    private long planFromWhichDay; //学习计划开始的时间
    private boolean isRestartTip; //是否提示

    @Override
    public void init() {
        getCustomTitle("学习计划");
        initView();
        initDateRecyclerView();
        initWordRecyclerView();
        // initSaveData has set the page kept by onSaveInstanceState, if any; initData sets today's.
        int savedPage = page;
        initData();
        // A saved page of 0 cannot be told apart from nothing saved, so a saved first day falls
        // back to today's page.
        if (savedPage != 0) {
            page = savedPage;
        }
        setData();
        initGuidePage();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        // This runs before init, so page already holds any restored value when init copies it into
        // savedPage.
        initSaveData(savedInstanceState);
        return R.layout.activity_plan;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }


    @Override
    public void onResume() {
        super.onResume();
        long planStudyLastTime = (long) SharedPrefs.getPref("PLAN_STUDY_LAST_TIME", 0L);
        long now = System.currentTimeMillis();
        // isRestartTip limits the reminder to once per activity instance; days is fractional, so
        // 6.9 days without study shows nothing.
        if (planStudyLastTime != 0 && !isRestartTip) {
            double days = (now - planStudyLastTime) / (1000.0 * 60 * 60 * 24);
            if (days >= 7) {
                isRestartTip = true;
                restartPlanTip();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (page != 0) {
            // Only a nonzero page is written, which matches initSaveData ignoring zero.
            outState.putInt("page", page);
        }
        super.onSaveInstanceState(outState);
    }

    private void restartPlanTip() {
        ResetPlanDialog dialog = ResetPlanDialog.newInstance(1);
        dialog.setOnConfirmListener(this::onRestartPlanSelected);
        dialog.show(getSupportFragmentManager(), "ResetPlanDialog");
    }

    private void onRestartPlanSelected(String content) {
        // The restart event handler is called directly; its event argument is not read.
        restartPlan(null);
    }

    /**
     * 打开汉字详情页
     */
    private void details(boolean isSearch, TextLite textLite) {
        // The loading dialog is hidden in both outcomes, including when no character was found.
        hideLoadDialog();
        if (null == textLite) {
            ToastUtil.showShortToast(this, "很抱歉，查找不到该汉字！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_TITLE", "PlanFragment.class.getName()");
        bundle.putBoolean("EXTRA_TYPE", isSearch);
        bundle.putParcelable("EXTRA_DATA", textLite); //数据
        Intent intent = new Intent(this, MainPinYinDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 初始化拿数据
     */
    private void initData() {
        // When the table is empty this returns early and leaves page, sumPage and the date adapter
        // as they were; initGuidePage then shows the guide.
        planExamLites.clear();
        planExamLites = new ArrayList<>();
        planExamLites = LitePal.findAll(PlanExamLite.class);
        if (planExamLites == null || planExamLites.size() == 0) {
            return;
        }

        //总的页面
        sumPage = LitePal.count(PlanExamLite.class);

        //第一次学习的时间天数
        planFromWhichDay = (long) SharedPrefs.getPref("PLAN_FROM_WHICH_DAY", 0L);
        long diff = DateUtil.getTodayStart().getTime() - planFromWhichDay;
        // Today's page is the whole days since the plan start; the division of doubles truncates
        // on the int cast, e.g. 2.5 days gives page 2. Past the plan's end it stays on the last day.
        page = Math.min((int) (Math.ceil(diff) / (1000 * 60 * 60 * 24)), sumPage - 1);
        // The date adapter gets today's index before it receives the rows.
        planDateAdapter.onDateChanged(page);
        planDateAdapter.setItems(planExamLites);

        initDatePicker();
    }

    /**
     * 初始化时间选择器
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(planFromWhichDay);

        String startTime = sdf.format(calendar.getTime());

        // The picker spans from the plan start to sumPage - 1 days later; with 20 plan days it
        // ends 19 days after the start.
        calendar.add(Calendar.DATE, sumPage - 1);
        String endTime = sdf.format(calendar.getTime());

        // A picked date comes back through onDateSelected, which turns it into a page.
        mCustomDatePicker = new CustomDatePicker(this, (time, timeStamp) -> {
            onDateSelected(time, timeStamp);
        }, startTime, endTime);
        mCustomDatePicker.showSpecificTime(false); //不显示时和分
        mCustomDatePicker.setIsLoop(false); //不允许循环
    }

    private void initDateRecyclerView() {
        viewBinding.rvDates.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false)
        );
        planDateAdapter = new PlanDateAdapter(this, planExamLites, this);
        viewBinding.rvDates.setAdapter(planDateAdapter);
    }

    private void initGuidePage() {
        // With no plan rows the guide is shown and the plan content hidden; INVISIBLE keeps the
        // header controls' space in the layout.
        viewBinding.flGuide.setVisibility(planExamLites == null || planExamLites.size() == 0 ? View.VISIBLE : View.GONE);
        viewBinding.llPlanContent.setVisibility(planExamLites == null || planExamLites.size() == 0 ? View.GONE : View.VISIBLE);
        viewBinding.tvStartExam.setVisibility(planExamLites == null || planExamLites.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        viewBinding.ivSetting.setVisibility(planExamLites == null || planExamLites.size() == 0 ? View.INVISIBLE : View.VISIBLE);
        viewBinding.tvYearMonth.setVisibility(planExamLites == null || planExamLites.size() == 0 ? View.INVISIBLE : View.VISIBLE);
    }

    private void initSaveData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        if (savedInstanceState.getInt("page") != 0) {
            page = savedInstanceState.getInt("page");
        }
    }

    private void initView() {
        //字体加粗
        UiUtils.setBold(viewBinding.tvTitle);
        //中间的时间
        viewBinding.tvYearMonth.setOnClickListener(v -> showDatePicker(v));
        //开始学习
        viewBinding.btnStartPlan.setOnClickListener(v -> startPlan(v));
        //左边的箭头
        viewBinding.btnPreviousDay.setOnClickListener(v -> showPreviousDay(v));
        //右边的箭头
        viewBinding.btnNextDay.setOnClickListener(v -> showNextDay(v));
        //计划设置
        viewBinding.ivSetting.setOnClickListener(v -> openSettings(v));
        //考试
        viewBinding.tvStartExam.setOnClickListener(v -> startExam(v));
    }

    private void initWordRecyclerView() {
        viewBinding.rvWords.setLayoutManager(new LinearLayoutManager(this));
        textAdapter = new PlanAdapter(this, new ArrayList<>(), this);
        viewBinding.rvWords.setAdapter(textAdapter);
    }

    /**
     * 构建学习计划
     */
    private void buildPlanRecords() {
        // Runs on the database executor, so it touches no views; the UI update is posted at the
        // end.
        int wordsPerDay = (int) SharedPrefs.getPref("PLAN_DAY_TASK_WORD", 16);
        long from = (long) SharedPrefs.getPref("PLAN_FROM_WHICH_DAY", 0L);
        long now = DateUtil.getTodayStart().getTime();

        // diff indexes planExamLites directly below (one stored row per elapsed day); past the
        // plan's end it is the last day.
        int diff = Math.min((int) (Math.ceil(now - from) / (1000 * 60 * 60 * 24)), planExamLites.size() - 1);

        // On the plan's first day there is nothing to keep, so the whole plan is rebuilt with the
        // new daily count.
        if (diff == 0) {
            //全部生成，初始化一波
            setDatabase();
        } else {
            // Rows from the current day's offset onward are deleted and regenerated, while earlier
            // days keep their old limit.
            PlanExamLite currentPlanExamLite = planExamLites.get(diff);
            int offset = currentPlanExamLite.getOffset();

            //删除同选中日期之后的所有项
            LitePal.deleteAll(PlanExamLite.class, "offset >= ?", offset + "");

            //count，多少
            int listCount = LitePal.count(PlanExamLite.class);

            //生字总数
            int total = LitePal.count(TextLite.class);

            //先减去已完成的，再除于single，算出多余项
            int availableCount = (total - offset);
            //总数
            int dayCount = (int) Math.ceil(1.0 * availableCount / wordsPerDay);

            // With 100 characters, offset 32 and 20 per day, 68 remain and ceil(3.4) gives 4 new
            // rows at offsets 32, 52, 72 and 92.
            List<PlanExamLite> lites = new ArrayList<>();
            for (int i = 0; i < dayCount; i++) {
                // New rows are dated from day diff, continuing after the kept earlier rows.
                PlanDateBean datePlan = DateUtil.getDatePlan(from, diff + i);
                PlanExamLite examLite = new PlanExamLite();
                examLite.setLimit(wordsPerDay);
                examLite.setOffset(offset + i * wordsPerDay);
                examLite.setDateNumber(datePlan.getNumber());
                examLite.setDateWeek(datePlan.getWeek());
                examLite.setTime(datePlan.getTime());
                lites.add(examLite);
            }

            LitePal.saveAll(lites);
        }

        // refreshPlanUi reloads planExamLites, because the list in memory still holds the deleted
        // rows.
        runOnUiThread(this::refreshPlanUi);
    }

    private void onDateSelected(String time, long timeStamp) {
        // time begins with "yyyy-MM", which is rewritten with 年 and 月 for the header.
        String yearMonth = time.substring(0, 7);
        viewBinding.tvYearMonth.setText(yearMonth.replace("-", "年") + "月");
        long diff = timeStamp - planFromWhichDay;
        // Whole days from the plan start to the picked date, truncated as in initData.
        page = (int) (Math.ceil(diff) / (1000 * 60 * 60 * 24));
        setData();
    }

    private void showDatePicker(View v) {
        // The picker opens on the day that setData last showed.
        mCustomDatePicker.show(nowSelectedTime);
    }

    private void startPlan(View v) {
        //开始学习计划
        viewBinding.flGuide.setVisibility(View.GONE);
        viewBinding.llPlanContent.setVisibility(View.VISIBLE);
        viewBinding.tvStartExam.setVisibility(View.VISIBLE);
        viewBinding.ivSetting.setVisibility(View.VISIBLE);
        viewBinding.tvYearMonth.setVisibility(View.VISIBLE);
        // false means no completion toast on the first start.
        resetData(false);
    }

    private void showPreviousDay(View view) {
        if (planExamLites == null || planExamLites.size() == 0) {
            ToastUtil.showShortToast(this, "无数据");
            return;
        }
        if (page <= 0) {
            ToastUtil.showShortToast(this, "这是学习计划的第一天");
            return;
        }
        page--;
        setData();
    }

    private void resetData(boolean resetNowDate) {
        // These prefs are written before the background rebuild because setDatabase reads the
        // daily count and start day from them; the last-study time restarts the 7-day reminder.
        SharedPrefs.putPref("PLAN_DAY_TASK_WORD", 16);
        SharedPrefs.putPref("PLAN_STUDY_LAST_TIME", System.currentTimeMillis());
        SharedPrefs.putPref("PLAN_FROM_WHICH_DAY", DateUtil.getTodayStart().getTime());
        showLoadDialog(true);
        AppExecutors.runDbIO(() -> resetPlanInBackground(resetNowDate));
    }

    private void resetPlanInBackground(boolean resetNowDate) {
        setDatabase();
        // onResetFinished touches views, so it is posted back to the UI thread.
        runOnUiThread(() -> onResetFinished(resetNowDate));
    }

    private void setData() {
        if (planExamLites == null || planExamLites.size() == 0) {
            return;
        }
        // Shown 1-based, so page 0 of 20 days reads "1/20".
        viewBinding.tvPageCount.setText((page + 1) + "/" + (sumPage));
        PlanTimeBean planTimeBean = DateUtil.getTimePlan(planFromWhichDay, page);
        //显示的是当前页面的索引时间
        nowSelectedTime = planTimeBean.getCompleteTime();
        viewBinding.tvYearMonth.setText(planTimeBean.getYearAndMonth());

        planDateAdapter.setSelectedPosition(page);
        viewBinding.rvDates.scrollToPosition(page);

        // Loading the words last uses the page already validated by the callers.
        setWordData();
    }

    private void setDatabase() {
        // Every old row is dropped and the plan is rebuilt from day 0 of the stored start.
        LitePal.deleteAll(PlanExamLite.class);
        //获取生字表中存储的生字的总数量
        int countText = LitePal.count(TextLite.class);
        //获取每天学习的生字数
        int wordsPerDay = (int) SharedPrefs.getPref("PLAN_DAY_TASK_WORD", 16);
        //生字数除于每天学习的生字数得出可以创建多少个计划
        int dayCount = (int) Math.ceil((double) countText / wordsPerDay);
        //记录当时设置或者重置的时间，默认为0
        long from = (long) SharedPrefs.getPref("PLAN_FROM_WHICH_DAY", 0L);
        List<PlanExamLite> lites = new ArrayList<>();
        // 50 characters at 16 per day give ceil(3.125) = 4 rows at offsets 0, 16, 32 and 48, each
        // with limit 16.
        for (int i = 0; i < dayCount; i++) {
            PlanDateBean datePlan = DateUtil.getDatePlan(from, i);
            PlanExamLite examLite = new PlanExamLite();
            examLite.setLimit(wordsPerDay);
            examLite.setOffset(i * wordsPerDay);
            examLite.setDateNumber(datePlan.getNumber());
            examLite.setDateWeek(datePlan.getWeek());
            examLite.setTime(datePlan.getTime());
            lites.add(examLite);
        }
        LitePal.saveAll(lites);
    }

    private void setWordData() {
        // page must be a valid index into planExamLites.
        int limit = planExamLites.get(page).getLimit();
        int offset = planExamLites.get(page).getOffset();
        mInfoList.clear();
        mListDates.clear();

        // The day's characters are the limit rows that follow its offset in the TextLite table.
        mInfoList = LitePal.limit(limit).offset(offset).find(TextLite.class);
        if (mInfoList != null && mInfoList.size() > 0) {

            List<TextLite> tempLists = new ArrayList<>();
            for (int j = 0; j < mInfoList.size(); j++) {
                // Every fourth item starts a new group, so 10 words give groups of 4, 4 and 2; the
                // last partial group is added after the loop.
                if (j != 0 && j % 4 == 0) {
                    mListDates.add(tempLists);
                    tempLists = new ArrayList<>();
                }
                tempLists.add(mInfoList.get(j));
            }
            if (tempLists.size() > 0) {
                mListDates.add(tempLists);
            }

            // Only a non-empty result replaces the adapter's items.
            textAdapter.setItems(mListDates);
        }
        viewBinding.rvWords.scrollToPosition(0);
    }

    private void showNextDay(View view) {
        if (planExamLites == null || planExamLites.size() == 0) {
            ToastUtil.showShortToast(this, "无数据");
            return;
        }
        // The last valid index is size - 1, which is the plan's final day.
        if (page >= planExamLites.size() - 1) {
            ToastUtil.showShortToast(this, "恭喜你学习到3500个常用汉字的最后一天");
            return;
        }
        page++;
        setData();
    }

    private void openSettings(View view) {
        startActivity(new Intent(this, SettingActivity.class));
    }

    @Override
    public void onSelectDate(int position, PlanExamLite planExamLite) {
        long time = planExamLite.getTime();
        long diff = time - planFromWhichDay;
        // The page is derived from the tapped row's date and not from its adapter position.
        page = (int) (Math.ceil(diff) / (1000 * 60 * 60 * 24));
        setData();
    }

    private void startExam(View view) {
        if (!loginOrVip()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The exam screen receives the current day's row and the word list that setWordData loaded
        // for it.
        bundle.putParcelable("EXTRA_DATA", planExamLites.get(page));
        bundle.putParcelableArrayList("EXTRA_LIST", (ArrayList) mInfoList);
        Intent planExamIntent = new Intent(this, PlanExamActivity.class);
        planExamIntent.putExtras(bundle);
        startActivity(planExamIntent);
        // Starting an exam counts as study and pushes back the 7-day reminder checked in onResume.
        SharedPrefs.putPref("PLAN_STUDY_LAST_TIME", System.currentTimeMillis());
    }

    @Override
    public void onSelect(int index, TextLite textLite) {
        details(false, textLite);
    }

    private void onResetFinished(boolean resetNowDate) {
        hideLoadDialog();
        initData();
        setData();
        // Only a restart shows this toast, not the first start from the guide.
        if (resetNowDate) {
            ToastUtil.showShortToast(this, "重置计划完成");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void planDayTaskWord(PlanDayTaskWordEventBus planDayTaskWordEventBus) {
        //以最新设置的生字数量为标准生效
        planDateAdapter.setItems(new ArrayList<>());
        textAdapter.setItems(new ArrayList<>());
        showLoadDialog(true);
        AppExecutors.runDbIO(this::buildPlanRecords);
    }

    private void refreshPlanUi() {
        // Posted from buildPlanRecords once the rows are rewritten; it reloads the rows and then
        // redraws the current page.
        hideLoadDialog();
        initData();
        setData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void restartPlan(RestartPlanEventBus restartPlanEventBus) {
        // A restart rebuilds every day from today with the default count, through the same path as
        // the first start.
        planDateAdapter.setItems(new ArrayList<>());
        textAdapter.setItems(new ArrayList<>());
        resetData(true);
    }


}

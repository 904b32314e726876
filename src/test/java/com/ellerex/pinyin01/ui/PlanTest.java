package com.ellerex.pinyin01.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.databinding.ActivityPlanExamBinding;
import com.ellerex.pinyin01.entity.splite.PlanExamLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.server.StandInServer;
import com.xebz.pinyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.util.DateUtil;
import app.util.SharedPrefs;

import static com.ellerex.pinyin01.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The study plan: the plan screen, its settings, the seven-day reminder and the quiz.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class PlanTest {
    /**
     * One day in milliseconds; the long literal keeps the product out of int overflow.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Kept so that open() can destroy the previous screen before building the next.
     */
    private ActivityController<PlanActivity> plan;

    @Before
    public void setUp() {
        TestSupport.freshBus();
        seed();
    }

    /** The server of a test stops with it: a test in another sandbox (native graphics) needs its port. */
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private PlanActivity open() {
        // Only one plan screen is alive at a time, and each new one reads the stored plan afresh.
        if (plan != null) plan.pause().stop().destroy();
        plan = Robolectric.buildActivity(PlanActivity.class).setup();
        return plan.get();
    }

    /** Opens the plan screen and starts a plan from its guide. */
    private PlanActivity started() {
        PlanActivity a = open();
        // With no plan stored, the guide shows and the plan content is hidden.
        assertEquals(View.VISIBLE, a.viewBinding.flGuide.getVisibility());
        assertEquals(View.GONE, a.viewBinding.llPlanContent.getVisibility());
        a.viewBinding.btnStartPlan.performClick();
        // The plan is built asynchronously; the page counter is filled once it is ready.
        waitFor(() -> a.viewBinding.tvPageCount.getText().length() > 0);
        return a;
    }

    /** Stands for days passing: the plan's stored start and its days' dates move back. */
    private static void startedDaysAgo(int days) {
        // Moving the stored start back by n days makes today day n + 1 of the plan.
        SharedPrefs.putPref("PLAN_FROM_WHICH_DAY", (long) SharedPrefs.getPref("PLAN_FROM_WHICH_DAY", 0L) - days * DAY);
        for (PlanExamLite row : LitePal.findAll(PlanExamLite.class)) {
            // Each day's stored date moves back by the same amount, so days and start stay
            // aligned.
            row.setTime(row.getTime() - days * DAY);
            row.update(row.getId());
        }
    }

    private static void showsDay(PlanActivity a, String page, int offset, int count) {
        // Runs pending main-looper work so the list and counter are up to date.
        idle();
        assertEquals(page, a.viewBinding.tvPageCount.getText().toString());
        List<String> expected = new ArrayList<>();
        // The expected characters are rows offset to offset + count of TextLite in the table's
        // default order; near the end fewer rows may come back.
        for (TextLite t : LitePal.limit(count).offset(offset).find(TextLite.class)) expected.add(t.getText());
        assertEquals(expected, texts(a.viewBinding.rvWords));
    }

    private static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static View dialogView(FragmentActivity a, String tag) {
        // Idling lets the fragment transaction commit, so the dialog fragment can be found by its
        // tag.
        idle();
        DialogFragment f = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, f);
        return f.requireView();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void startPlanShowsTodaysCharactersFourToARow() {
        PlanActivity a = started();
        assertEquals(View.GONE, a.viewBinding.flGuide.getVisibility());
        // One PlanExamLite row per day of the 7-day plan.
        assertEquals(7, LitePal.count(PlanExamLite.class));
        assertEquals(DateUtil.getTodayStart().getTime(), (long) SharedPrefs.getPref("PLAN_FROM_WHICH_DAY", 0L));
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(DateUtil.getTodayStart()),
                a.viewBinding.tvYearMonth.getText().toString());
        showsDay(a, "1/7", 0, 16);
        // Only laid-out rows count as children; the tall w400dp-h1200dp screen of the class config
        // lets all four rows fit.
        assertEquals(4, a.viewBinding.rvWords.getChildCount());
        for (int i = 0; i < 4; i++) assertEquals(4, texts(a.viewBinding.rvWords.getChildAt(i)).size());
    }

    @Test
    public void movesByArrowDateAndPicker() {
        PlanActivity a = started();
        a.viewBinding.btnPreviousDay.performClick();
        // Day 1 has no previous day: a toast appears and the day stays the same.
        toast("这是学习计划的第一天");
        a.viewBinding.btnNextDay.performClick();
        showsDay(a, "2/7", 16, 16);

        // The fifth date is day 5, starting at offset 4 × 16 = 64.
        a.viewBinding.rvDates.findViewHolderForAdapterPosition(4).itemView.performClick();
        showsDay(a, "5/7", 64, 16);
        a.viewBinding.btnNextDay.performClick();
        a.viewBinding.btnNextDay.performClick();
        showsDay(a, "7/7", 96, 9);
        a.viewBinding.btnNextDay.performClick();
        // Past day 7 there is nothing further, only a toast.
        toast("恭喜你学习到3500个常用汉字的最后一天");

        // The picker opens at the shown day, without hours, and reaches no further than the last day.
        a.viewBinding.tvYearMonth.performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals(View.GONE, picker.findViewById(R.id.llTime).getVisibility());
        Calendar day = Calendar.getInstance();
        day.setTime(DateUtil.getTodayStart());
        // Start plus 6 days is the last day, which is also the shown day here.
        day.add(Calendar.DATE, 6);
        NumberPicker npDay = picker.findViewById(R.id.npDay);
        assertEquals(day.get(Calendar.DAY_OF_MONTH), npDay.getValue());
        assertEquals(day.get(Calendar.DAY_OF_MONTH), npDay.getMaxValue());
        // Six days minus four is day 3, starting at offset 2 × 16 = 32.
        day.add(Calendar.DATE, -4);
        pick(picker, R.id.npYear, day.get(Calendar.YEAR));
        pick(picker, R.id.npMonth, day.get(Calendar.MONTH) + 1);
        pick(picker, R.id.npDay, day.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(R.id.tvConfirm).performClick();
        showsDay(a, "3/7", 32, 16);
        assertEquals(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(day.getTime()),
                a.viewBinding.tvYearMonth.getText().toString());
    }

    /** Turns a wheel to a value the way a swipe does, telling the picker's listener. */
    private static void pick(Dialog dialog, int id, int value) {
        // setValue() on a NumberPicker does not notify its listener; the private setValueInternal
        // with true does, as a user's swipe would.
        ReflectionHelpers.callInstanceMethod(dialog.findViewById(id), "setValueInternal",
                ClassParameter.from(int.class, value), ClassParameter.from(boolean.class, true));
    }

    private SettingActivity settings(PlanActivity a) {
        a.viewBinding.ivSetting.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    @Test
    public void changesTheDailyCountAndResets() {
        PlanActivity a = started();
        SettingActivity s = settings(a);
        assertEquals("105", s.viewBinding.tvTotalWord.getText().toString());
        assertEquals("16", s.viewBinding.etDayTaskWord.getText().toString());
        // 0 and empty are below one, 106 is above the 105 characters, and 16 is the current count;
        // each is refused with its own toast and the screen stays open.
        String[][] refused = {{"0", "学习的字数需大于0"}, {"", "学习的字数需大于0"},
                {"106", "学习的字数需小于105"}, {"16", "与原设置无变化！"}};
        for (String[] r : refused) {
            s.viewBinding.etDayTaskWord.setText(r[0]);
            s.viewBinding.btnSave.performClick();
            toast(r[1]);
            assertFalse(s.isFinishing());
        }
        // On the plan's first day the whole plan is rebuilt.
        s.viewBinding.etDayTaskWord.setText("20");
        s.viewBinding.btnSave.performClick();
        toast("修改完成");
        assertTrue(s.isFinishing());
        // The rebuilt plan arrives asynchronously; 105 at 20 a day gives 6 days.
        waitFor(() -> "1/6".equals(a.viewBinding.tvPageCount.getText().toString()));
        showsDay(a, "1/6", 0, 20);

        // Two days on, the days passed are kept and the rest is rebuilt from today.
        startedDaysAgo(2);
        PlanActivity b = open();
        // Day 3 at 20 a day starts at offset 40.
        showsDay(b, "3/6", 40, 20);
        s = settings(b);
        s.viewBinding.etDayTaskWord.setText("30");
        s.viewBinding.btnSave.performClick();
        waitFor(() -> "3/5".equals(b.viewBinding.tvPageCount.getText().toString()));
        // Days 1 and 2 keep their 40 characters; the 65 left at 30 a day make days 3, 4 and 5 (30,
        // 30, 5), so 5 days in all.
        showsDay(b, "3/5", 40, 30);
        b.viewBinding.btnPreviousDay.performClick();
        // A kept day still shows its old count of 20.
        showsDay(b, "2/5", 20, 20);

        s = settings(b);
        s.viewBinding.btnReset.performClick();
        View confirm = dialogView(s, "PublicDialog");
        assertEquals("重置计划后，将重新进行学习，是否确认重置？", text(confirm, R.id.algin3));
        click(confirm, R.id.tvClickYes);
        assertTrue(s.isFinishing());
        waitFor(() -> "重置计划完成".equals(ShadowToast.getTextOfLatestToast()));
        // Reset brings back the default 16 a day and restarts the plan at today.
        showsDay(b, "1/7", 0, 16);
        assertEquals(DateUtil.getTodayStart().getTime(), (long) SharedPrefs.getPref("PLAN_FROM_WHICH_DAY", 0L));
    }

    @Test
    public void remindsAfterSevenIdleDaysUntilStudied() {
        started();
        // A minute short of seven days idle: no reminder dialog.
        SharedPrefs.putPref("PLAN_STUDY_LAST_TIME", System.currentTimeMillis() - 7 * DAY + 60000);
        PlanActivity a = open();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ResetPlanDialog"));

        // Exactly seven days idle brings the reminder.
        SharedPrefs.putPref("PLAN_STUDY_LAST_TIME", System.currentTimeMillis() - 7 * DAY);
        startedDaysAgo(3);
        a = open();
        showsDay(a, "4/7", 48, 16);
        click(dialogView(a, "ResetPlanDialog"), R.id.tvClickYes);
        PlanActivity reset = a;
        waitFor(() -> "重置计划完成".equals(ShadowToast.getTextOfLatestToast()));
        showsDay(reset, "1/7", 0, 16);
        // Confirming the reset stores the current time as the last study time.
        assertTrue(System.currentTimeMillis() - (long) SharedPrefs.getPref("PLAN_STUDY_LAST_TIME", 0L) < 60000);

        // Opening one of the plan's characters counts as studying.
        SharedPrefs.putPref("PLAN_STUDY_LAST_TIME", System.currentTimeMillis() - 8 * DAY);
        // The second row's second cell; the test expects the character with id 6.
        reset.viewBinding.rvWords.getChildAt(1).findViewById(R.id.tv2).performClick();
        Intent details = shadowOf(reset).getNextStartedActivity();
        assertEquals(MainPinYinDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(LitePal.find(TextLite.class, 6).getText(),
                ((TextLite) details.getParcelableExtra("EXTRA_DATA")).getText());
        Robolectric.buildActivity(MainPinYinDetailsActivity.class, details).setup();
        // The study time is checked after the details screen is set up, and it must be the current
        // time again.
        assertTrue(System.currentTimeMillis() - (long) SharedPrefs.getPref("PLAN_STUDY_LAST_TIME", 0L) < 60000);
        a = open();
        assertNull(a.getSupportFragmentManager().findFragmentByTag("ResetPlanDialog"));
    }

    @Test
    public void planWhoseLastDayHasPassed() {
        started();
        // Ten days on, the seven-day plan is over and the last day is shown.
        startedDaysAgo(10);
        PlanActivity a = open();
        showsDay(a, "7/7", 96, 9);
        a.viewBinding.btnNextDay.performClick();
        toast("恭喜你学习到3500个常用汉字的最后一天");
        SettingActivity s = settings(a);
        s.viewBinding.etDayTaskWord.setText("8");
        s.viewBinding.btnSave.performClick();
        waitFor(() -> "8/8".equals(a.viewBinding.tvPageCount.getText().toString()));
        // Days 1 to 6 are kept at 96 characters; the 9 left at 8 a day become day 7 with 8 and day
        // 8 with 1, so the limit of 8 at offset 104 finds a single row.
        showsDay(a, "8/8", 104, 8);
        a.viewBinding.btnPreviousDay.performClick();
        showsDay(a, "7/8", 96, 8);
    }

    /** Logs in as a VIP and opens the quiz of the shown day from the plan screen. */
    private PlanExamActivity quiz(PlanActivity a) throws Exception {
        startServer();
        logIn("planner", "secret1");
        becomeVip();
        a.viewBinding.tvStartExam.performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PlanExamActivity.class.getName(), intent.getComponent().getClassName());
        PlanExamActivity e = Robolectric.buildActivity(PlanExamActivity.class, intent).setup().get();
        // The first quiz shows the rule dialog, and confirming it stores the flag that the rule
        // was seen.
        View rule = dialogView(e, "PublicDialog");
        assertEquals("请根据读音选择正确的汉字！", text(rule, R.id.algin3));
        click(rule, R.id.tvClickYes);
        assertTrue((boolean) SharedPrefs.getPref("PLAN_EXAM_RULE_HINT", false));
        return e;
    }

    private static List<TextView> options(PlanExamActivity e) {
        ActivityPlanExamBinding v = e.viewBinding;
        return Arrays.asList(v.option1, v.option2, v.option3, v.option4, v.option5, v.option6, v.option7, v.option8);
    }

    /**
     * The option whose character has the shown reading; checks that it is the only one and that
     * every option shows and comes from the answer's tenth of the ids (the last tenth for ids past
     * the ten).
     */
    private static TextView answer(PlanExamActivity e) {
        String spell = e.viewBinding.spellView.getText().toString();
        // One tenth of the table: 105 / 10 = 10 in integer division.
        int len = LitePal.count(TextLite.class) / 10;
        TextView right = null;
        TextLite answer = null;
        List<TextLite> others = new ArrayList<>();
        for (TextView option : options(e)) {
            assertEquals(View.VISIBLE, option.getVisibility());
            TextLite t = LitePal.where("text = ?", option.getText().toString()).findFirst(TextLite.class);
            // A character's spell may list several readings separated by commas; an option is
            // right if any of them is the shown one.
            if (Arrays.asList(t.getSpell().split(",")).contains(spell)) {
                assertNull("one right option", right);
                right = option;
                answer = t;
            } else {
                others.add(t);
            }
        }
        assertNotNull(right);
        // Example: answer id 37 gives tenth 3, so every other option must have an id from 30 to
        // 40; id 105 gives 10, capped at 9, which allows 90 to 100.
        int m = Math.min(answer.getId() / len, 9);
        for (TextLite t : others) {
            assertTrue(t.getId() >= m * len && t.getId() <= (m + 1) * len);
        }
        return right;
    }

    private static int result(String text) {
        // In these tests type 1 follows a right answer and type 2 a wrong one.
        return LitePal.where("text = ?", text).findFirst(TextLite.class).getPlanExamType();
    }

    @Test
    public void quizRightWrongAndItsResult() throws Exception {
        PlanActivity a = started();
        a.viewBinding.tvStartExam.performClick();
        // Without a login no quiz is started; a login prompt is shown instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("还未登陆，是否立即登录？", text(dialogView(a, "PublicDialog"), R.id.algin3));

        PlanExamActivity e = quiz(a);
        e.viewBinding.previousButton.performClick();
        toast("这是第一个");
        List<String> asked = new ArrayList<>();
        for (int q = 0; q < 16; q++) {
            String spell = e.viewBinding.spellView.getText().toString();
            TextView right = answer(e);
            String word = right.getText().toString();
            asked.add(word);
            if (q == 0 || q == 15) {
                // Any option other than the right one, taking the first that is not it.
                TextView wrong = options(e).get(options(e).indexOf(right) == 0 ? 1 : 0);
                wrong.performClick();
                toast("选择错误");
                // A wrong choice keeps the same question.
                assertEquals(spell, e.viewBinding.spellView.getText().toString());
                assertEquals(2, result(word));
            }
            if (q == 15) {
                e.viewBinding.resultButton.performClick();
                View result = dialogView(e, "PlanTestResultDialog");
                // Of 16, one is still marked wrong, so the dialog shows 15 / 16 = 93.75%, written
                // as 93.8%.
                assertEquals(Arrays.asList("16个", "16个", "1个", "93.8%"), Arrays.asList(text(result, R.id.tv1),
                        text(result, R.id.tv2), text(result, R.id.tv3), text(result, R.id.tv4)));
                click(result, R.id.tvClickYes);
                // A result with a wrong answer does not mark the day's quiz as passed.
                assertFalse(LitePal.findFirst(PlanExamLite.class).isExamSucceed());
            }
            right.performClick();
            assertEquals(1, result(word));
            if (q < 15) toast("选择正确");
        }
        toast("测验完成！");
        View result = dialogView(e, "PlanTestResultDialog");
        assertEquals("0个", text(result, R.id.tv3));
        assertEquals("100.0%", text(result, R.id.tv4));
        assertTrue(LitePal.findFirst(PlanExamLite.class).isExamSucceed());
        List<String> day = new ArrayList<>();
        for (TextLite t : LitePal.limit(16).find(TextLite.class)) day.add(t.getText());
        // Each of the day's 16 characters was asked.
        assertTrue(asked.containsAll(day));
    }

    /**
     * With a table of a whole number of tenths (like the app's 3,500 characters), the highest id
     * lies past the ten tenths, where no other row is.
     */
    @Test
    public void quizAsksTheHighestId() throws Exception {
        // Leaves ids up to 100, so the count is 100 and a tenth is 10; id 100 gives 100 / 10 = 10,
        // capped at 9, whose range 90 to 100 holds the other options.
        LitePal.deleteAll(TextLite.class, "id > ?", "100");
        PlanActivity a = started();
        // Six steps reach day 7, which holds the last 100 − 96 = 4 characters.
        for (int i = 0; i < 6; i++) a.viewBinding.btnNextDay.performClick();
        showsDay(a, "7/7", 96, 4);
        PlanExamActivity e = quiz(a);
        List<String> asked = new ArrayList<>();
        for (int q = 0; q < 4; q++) {
            TextView right = answer(e);
            asked.add(right.getText().toString());
            right.performClick();
        }
        toast("测验完成！");
        // The highest id was still asked, even though it lies past the ten tenths.
        assertTrue(asked.contains(LitePal.find(TextLite.class, 100).getText()));
    }
}

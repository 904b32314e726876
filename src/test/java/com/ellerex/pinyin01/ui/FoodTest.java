/*
 * Robolectric tests for the food tab of MainActivity and the screens it opens: the paged vegetable
 * and fruit lists, the details pager with speech and the collect star, the collected-words list,
 * and the fruit and vegetable picture quizzes. Each test builds real activities, clicks views by
 * id and then reads texts, drawables, toasts, spoken text and LitePal rows. Each started screen is
 * rebuilt from the intent the previous screen fired, so the extras pass along as they would on a
 * device. The quiz helpers depend on a fixed order: show the answer, read which option got the
 * right-mark, pick it, then idle the main looper 500 ms so the next question appears.
 */
package com.ellerex.pinyin01.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.dialog.FootResultDialog;
import com.ellerex.pinyin01.entity.splite.FruitsCountLite;
import com.ellerex.pinyin01.entity.splite.VegetableCountLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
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
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.util.SpeechManager;

import static com.ellerex.pinyin01.TestSupport.idle;
import static com.ellerex.pinyin01.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The food tab (second tab of MainActivity), its details pager, collected words and picture quizzes.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodTest {

    @Before
    public void setUp() {
        TestSupport.freshBus();
        // Each test starts with the shared speech engine released, so the first screen that speaks
        // makes a new engine instance, and that is the one speech() later finds as the last
        // instance created.
        SpeechManager.getInstance().release();
        TestSupport.seed();
    }

    /** The server of a test stops with it: a test in another sandbox (native graphics) needs its port. */
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    /**
     * Switches MainActivity to its second tab and returns the root view of the first FoodFragment
     * the fragment manager holds; if there is none, the test fails with an AssertionError rather
     * than a NullPointerException further on.
     */
    private static View foodTab(MainActivity main) {
        main.findViewById(R.id.tab2).performClick();
        // The tab change is applied only once the main looper runs, so the fragment list is read
        // after idling.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoodFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no FoodFragment");
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int picture(View root, int id) {
        // The shadow drawable keeps the resource id it was created from, so a star or check mark
        // can be compared directly with an R.mipmap constant.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    private static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so every call moves on
        // to the next screen that was started; a test that reads an intent for its own check has
        // already used it up.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built from the captured intent so that its extras reach the new screen
        // just as the platform would deliver them.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShadowTextToSpeech speech() {
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The shadow engine reports ready only when its init listener is called, so tests call it
        // with SUCCESS before they read what was spoken.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return tts;
    }

    @Test
    public void pagesBothTabsToTheirEndsAndKeepsEachPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View food = foodTab(main);
        assertEquals("1/8", text(food, R.id.tvPage));
        assertEquals("白菜", text(food, R.id.tv1));
        click(food, R.id.cvPreviousPage);
        assertEquals("这是第一页", ShadowToast.getTextOfLatestToast());
        // Eight Next clicks from 1/8 go past the last page, and the label stays at 8/8, so Next
        // stops at the end.
        for (int i = 0; i < 8; i++) {
            click(food, R.id.cvNextPage);
        }
        assertEquals("8/8", text(food, R.id.tvPage));
        // On the last vegetable page only the first slot shows a word and the second is INVISIBLE,
        // which means that page holds a single item.
        assertEquals(View.VISIBLE, food.findViewById(R.id.tv1Clicks).getVisibility());
        assertEquals(View.INVISIBLE, food.findViewById(R.id.tv2Clicks).getVisibility());

        click(food, R.id.tvClickFruits);
        assertEquals(View.GONE, food.findViewById(R.id.linVegetable).getVisibility());
        assertEquals("1/8", text(food, R.id.tvPageFruits));
        assertEquals("苹果", text(food, R.id.tv1Fruits));
        for (int i = 0; i < 8; i++) {
            click(food, R.id.cvNextPageFruits);
        }
        assertEquals("8/8", text(food, R.id.tvPageFruits));
        click(food, R.id.cvPreviousPageFruits);
        assertEquals("7/8", text(food, R.id.tvPageFruits));
        click(food, R.id.linSzb);
        // The collected-list button fires an intent that asserts EXTRA_IS_FRUITS is true while the
        // fruit list shows; reading it here uses it up, so started() below gets the details
        // intent.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("EXTRA_IS_FRUITS", false));
        click(food, R.id.tv1ClicksFruits);
        View fruit = started(main, FootDetailsActivity.class).getWindow().getDecorView();
        assertEquals("[水果, bǎi, 百, xiāng, 香, guǒ, 果, 上一个, 朗读, 下一个]", texts(fruit).toString());
        click(food, R.id.tvClickmain);
        // Going back to the vegetable list keeps the page it had before the fruit list was shown.
        assertEquals("8/8", text(food, R.id.tvPage));

        // A fresh MainActivity opens on 8/8 and 7/8, so each list keeps its own page from one
        // start to the next.
        View again = foodTab(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals("8/8", text(again, R.id.tvPage));
        assertEquals("7/8", text(again, R.id.tvPageFruits));
    }

    @Test
    public void detailsSpeakSwipeAndCollectIntoTheCollectedList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View food = foodTab(main);
        click(food, R.id.tv2Clicks);
        FootDetailsActivity details = started(main, FootDetailsActivity.class);
        View page = details.getWindow().getDecorView();
        // Slot two on page one opens the details on 菠菜 and speaks its reading; the swipe goes on
        // to 芹菜, and two Previous clicks go back to 白菜, which is first, since one more Previous
        // gives the first-item toast.
        assertEquals("[蔬菜, bō, 菠, cài, 菜, 上一个, 朗读, 下一个]", texts(page).toString());
        ShadowTextToSpeech tts = speech();
        assertEquals("bō cài", tts.getLastSpokenText());
        swipe(page.findViewById(R.id.recyclerView));
        assertEquals("[蔬菜, qín, 芹, cài, 菜, 上一个, 朗读, 下一个]", texts(page).toString());
        assertEquals("qín cài", tts.getLastSpokenText());
        click(page, R.id.cvPrevious);
        click(page, R.id.cvPrevious);
        assertEquals("[蔬菜, bái, 白, cài, 菜, 上一个, 朗读, 下一个]", texts(page).toString());
        click(page, R.id.cvPrevious);
        assertEquals("这是第一个字", ShadowToast.getTextOfLatestToast());
        // Clearing first means the assert after cvVoice proves that the voice button spoke, not
        // the earlier automatic speech.
        tts.clearLastSpokenText();
        click(page, R.id.cvVoice);
        assertEquals("bái cài", tts.getLastSpokenText());
        // Starting at 白菜, the loop stars seven items one at a time and checks each star goes from
        // unselected to selected; after the seventh Next the pager is on 菜花, which stays
        // unstarred.
        for (int i = 0; i < 7; i++) {
            assertEquals(R.mipmap.imgcollect_n, picture(page, R.id.ivCollect));
            click(page, R.id.ivCollect);
            assertEquals(R.mipmap.imgcollect_s, picture(page, R.id.ivCollect));
            click(page, R.id.cvNext);
        }
        assertEquals("[蔬菜, cài, 菜, huā, 花, 上一个, 朗读, 下一个]", texts(page).toString());

        click(food, R.id.linSzb);
        ActivityController<WordBookFootActivity> bookScreen = Robolectric.buildActivity(WordBookFootActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        View book = bookScreen.get().getWindow().getDecorView();
        // Seven collected vegetables show as 1/2, with only 香菜 on page two, so a page of the
        // collected list holds six items.
        assertEquals("1/2", text(book, R.id.tvPage));
        click(book, R.id.cvPreviousPage);
        assertEquals("这是第一页", ShadowToast.getTextOfLatestToast());
        click(book, R.id.cvNextPage);
        click(book, R.id.cvNextPage);
        assertEquals("2/2", text(book, R.id.tvPage));
        assertEquals("[生词本, 蔬菜, 水果, 香菜, 上一页, 2/2, 下一页]", texts(book).toString());
        click(book, R.id.tv1Clicks);
        // The collected list is the screen that starts the details, so its own intent queue is
        // read, not MainActivity's.
        FootDetailsActivity collected = started(bookScreen.get(), FootDetailsActivity.class);
        View only = collected.getWindow().getDecorView();
        assertEquals("[蔬菜, xiāng, 香, cài, 菜, 上一个, 朗读, 下一个]", texts(only).toString());
        assertEquals(R.mipmap.imgcollect_s, picture(only, R.id.ivCollect));
        click(only, R.id.cvNext);
        // One Next and one star tap take an item out of the collected list; after pause and resume
        // the list reloads six items, which fit on one page, so it shows 1/1.
        click(only, R.id.ivCollect);
        assertEquals(R.mipmap.imgcollect_n, picture(only, R.id.ivCollect));
        bookScreen.pause().resume();
        idle();
        assertEquals("1/1", text(book, R.id.tvPage));
        click(book, R.id.tvClickFruits);
        // No fruit was collected, so the fruit side shows its empty hint and Next answers with the
        // no-data toast instead of paging.
        assertEquals(View.VISIBLE, book.findViewById(R.id.notDataHint).getVisibility());
        click(book, R.id.cvNextPage);
        assertEquals("无数据", ShadowToast.getTextOfLatestToast());
    }

    /** The intent the collected list sends for a vegetable. */
    private static Intent collected(VegetableLite item) {
        Intent intent = new Intent(TestSupport.app(), FootDetailsActivity.class);
        intent.putExtra("EXTRA_TYPE", true);
        intent.putExtra("EXTRA_IS_FRUITS", false);
        intent.putExtra("EXTRA_DATA", item);
        return intent;
    }

    @Test
    public void collectedDetailsOnAnItemOutsideTheirListActOnTheItemShownOrOnNone() {
        // Only the first vegetable is collected, while the intent carries the second, so the item
        // passed in is not in the list the screen is built from.
        VegetableLite first = LitePal.findFirst(VegetableLite.class);
        first.setCheck(1);
        first.save();
        VegetableLite second = LitePal.find(VegetableLite.class, first.getId() + 1);
        FootDetailsActivity details = Robolectric.buildActivity(FootDetailsActivity.class, collected(second)).setup().get();
        View page = details.getWindow().getDecorView();
        // The screen shows and speaks the first vegetable, the only collected one, instead of the
        // uncollected item in the intent.
        assertEquals("[蔬菜, bái, 白, cài, 菜, 上一个, 朗读, 下一个]", texts(page).toString());
        assertEquals(first.getSpell(), speech().getLastSpokenText());
        // Tapping the star uncollects the item shown; both rows end with isCheck 0, so the second
        // item was never marked.
        click(page, R.id.ivCollect);
        assertEquals(R.mipmap.imgcollect_n, picture(page, R.id.ivCollect));
        assertEquals(0, LitePal.find(VegetableLite.class, first.getId()).isCheck());
        assertEquals(0, LitePal.find(VegetableLite.class, second.getId()).isCheck());

        // Now that no vegetable is collected, a second screen given the same intent shows only its
        // heading, and tapping the star leaves no row with isCheck set to 1.
        View none = Robolectric.buildActivity(FootDetailsActivity.class, collected(second)).setup().get().getWindow().getDecorView();
        click(none, R.id.ivCollect);
        assertEquals("[蔬菜]", texts(none).toString());
        assertEquals(0, LitePal.where("isCheck = ?", "1").find(VegetableLite.class).size());
    }

    /** Drags the list by three quarters of its width, slowly enough not to fling, and lets go. */
    private static void swipe(View list) {
        // Each event is 500 ms after the one before; x goes from 90% to 15% of the width, a drag
        // of 75%, and the last MOVE and the UP share the same x, so the release velocity is near
        // zero and the list settles one page over rather than flinging.
        long t = SystemClock.uptimeMillis();
        float y = list.getHeight() / 2f;
        float[] xs = {0.9f, 0.6f, 0.3f, 0.15f, 0.15f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, action, xs[i] * list.getWidth(), y, 0));
        }
        idle();
    }

    /**
     * Parallel arrays: index i, from 0 to 3, names the tap target, the picture and the check mark
     * of the same option.
     */
    private static final int[] OPTIONS = {R.id.layoutOption1, R.id.layoutOption2, R.id.layoutOption3, R.id.layoutOption4};
    private static final int[] OPTIONS_PICTURES = {R.id.ivOption1, R.id.ivOption2, R.id.ivOption3, R.id.ivOption4};
    private static final int[] MARKS = {R.id.ivCheck1, R.id.ivCheck2, R.id.ivCheck3, R.id.ivCheck4};

    /** Index of the option carrying the given mark, or -1. */
    private static int marked(View quiz, int mark) {
        // A result of -1 means no option carries the mark, which is how the tests check that a
        // wrong pick did not reveal the right one.
        for (int i = 0; i < 4; i++) {
            if (picture(quiz, MARKS[i]) == mark) {
                return i;
            }
        }
        return -1;
    }

    /** Shows the answer with the given button and returns its option. */
    private static int shown(View quiz, int showAnswer) {
        click(quiz, showAnswer);
        return marked(quiz, R.mipmap.checkbox_s);
    }

    /** Shows the answer with the given button, then picks it and waits for the next question. */
    private static void answerRight(View quiz, int showAnswer) {
        // The right pick moves to the next question only after a delay, so the main looper is run
        // for 500 ms of clock time before the next check.
        click(quiz, OPTIONS[shown(quiz, showAnswer)]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Goes back and on again until the question shown has its answer away from {@code first}; returns that answer. */
    private static int answerAwayFrom(View quiz, int first, int showAnswer) {
        int answer;
        // After each Previous and Next round trip the answer is shown again; the loop ends at the
        // first question whose right option is not at index first, and after 100 tries the
        // assertion stops the test instead of looping.
        for (int tries = 0; (answer = shown(quiz, showAnswer)) == first; tries++) {
            assertTrue("a new question always has its answer at " + first, tries < 100);
            click(quiz, R.id.btnPrevious);
            click(quiz, R.id.btnNext);
        }
        return answer;
    }

    /** The resource id Glide was last asked to load into the view. */
    private static String loaded(View root, int id) {
        // The string form of the request Glide keeps on the view holds "[model=<id>,"; the regex
        // keeps just those digits, and when there is no match replaceAll returns the whole string
        // unchanged, so the compare fails.
        String request = String.valueOf(root.findViewById(id).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        return request.replaceAll(".*\\[model=(\\d+),.*", "$1");
    }

    private static String icon(Activity activity, String name) {
        // The mipmap resource id for an icon name, as a string, in the same form loaded() returns.
        return String.valueOf(activity.getResources().getIdentifier(name, "mipmap", activity.getPackageName()));
    }

    private static View dialog(FragmentActivity activity, String tag) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getView();
    }

    @Test
    public void quizBehindTheGateScoresTenAndTheTotalsShowTheRuns() throws Exception {
        TestSupport.startServer();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View food = foodTab(main);
        // Before login the quiz entry starts no screen and shows a PublicDialog; only after login
        // and VIP does the same tap start FootExamActivity.
        click(food, R.id.linJh);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("PublicDialog"));
        TestSupport.logIn("veggie", "pass1234");
        TestSupport.becomeVip();
        click(food, R.id.linJh);
        FootExamActivity exam = started(main, FootExamActivity.class);
        View quiz = exam.getWindow().getDecorView();
        for (int q = 1; q <= 10; q++) {
            assertEquals(q + "/10", text(quiz, R.id.tvPageIndex));
            answerRight(quiz, R.id.tvShowAnswer);
        }
        View result = dialog(exam, "FootResultDialog");
        assertEquals("10", text(result, R.id.tvNum));
        assertEquals("正确率100%", text(result, R.id.tv3));
        assertEquals(View.GONE, result.findViewById(R.id.visibles).getVisibility());
        // The result row is written apart from the click, so the test polls until a single
        // FruitsCountLite row exists.
        TestSupport.waitFor(() -> LitePal.count(FruitsCountLite.class) == 1);
        click(result, R.id.tvClickYes);
        assertEquals("1/10", text(quiz, R.id.tvPageIndex));

        // Ten Next clicks without a pick end the second run with no right answers, which shows the
        // part of the dialog marked visibles.
        for (int q = 1; q <= 10; q++) {
            click(quiz, R.id.btnNext);
        }
        result = dialog(exam, "FootResultDialog");
        assertEquals("正确率0%", text(result, R.id.tv3));
        assertEquals(View.VISIBLE, result.findViewById(R.id.visibles).getVisibility());
        // Still a single row, whose count is now 2: every run adds to that row rather than adding
        // a new one.
        TestSupport.waitFor(() -> LitePal.findFirst(FruitsCountLite.class).getCount() == 2);
        click(result, R.id.tvClickYes);
        click(quiz, R.id.tvResult);
        View totals = dialog(exam, "FootTestResultDialog");
        // Two runs of ten give 20 questions with 10 right, 10 + 0, so the rate is 10 / 20 = 50%,
        // and the progress bar shows the same 50.
        assertEquals("[测试统计, 50%, 正确率, 测试次数, 2次, 总题数, 20个, 答对题数, 10个]", texts(totals).toString());
        assertEquals(50, ((ProgressBar) totals.findViewById(R.id.progressBar)).getProgress());
    }

    @Test
    public void aWrongPickIsMarkedThenTheRightOneMovesOn() {
        FootExamActivity exam = Robolectric.buildActivity(FootExamActivity.class).setup().get();
        View quiz = exam.getWindow().getDecorView();
        ShadowTextToSpeech tts = speech();
        click(quiz, R.id.tvShowAnswer);
        int right = marked(quiz, R.mipmap.checkbox_s);
        // mListDatesVegetable holds the target items in question order; entry 0 at the
        // right-mark's index is the item the first question asks for.
        VegetableLite target = exam.mListDatesVegetable.get(0).get(right);
        assertEquals(target.getSpell(), tts.getLastSpokenText());
        tts.clearLastSpokenText();
        click(quiz, R.id.ivSpeak);
        assertEquals(target.getSpell(), tts.getLastSpokenText());
        int wrong = (right + 1) % 4;
        click(quiz, OPTIONS[wrong]);
        assertEquals(wrong, marked(quiz, R.mipmap.checkbox_not));
        // A wrong pick marks only that option and leaves the right one hidden; 500 ms later the
        // quiz is still on 1/10, so a wrong pick does not move on.
        assertEquals(-1, marked(quiz, R.mipmap.checkbox_s));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("1/10", text(quiz, R.id.tvPageIndex));
        click(quiz, OPTIONS[right]);
        assertEquals(right, marked(quiz, R.mipmap.checkbox_s));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2/10", text(quiz, R.id.tvPageIndex));
        // After moving on, the first picture slot is loaded with the icon of the first option of
        // the second question in mListDates.
        assertEquals(icon(exam, exam.mListDates.get(1).get(0).getIconName()), loaded(quiz, R.id.ivOption1));

        click(quiz, R.id.btnPrevious);
        assertEquals("1/10", text(quiz, R.id.tvPageIndex));
        // Back on the answered first question, Previous and show-answer are gone, the right mark
        // and the target's picture are drawn again, and a new wrong pick marks nothing, so the
        // question stays locked.
        assertEquals(View.GONE, quiz.findViewById(R.id.btnPrevious).getVisibility());
        assertEquals(View.GONE, quiz.findViewById(R.id.tvShowAnswer).getVisibility());
        assertEquals(right, marked(quiz, R.mipmap.checkbox_s));
        assertEquals(icon(exam, target.getIconName()), loaded(quiz, OPTIONS_PICTURES[right]));
        click(quiz, OPTIONS[wrong]);
        assertEquals(-1, marked(quiz, R.mipmap.checkbox_not));
    }

    @Test
    public void aQuestionAnsweredRightSpeaksItsOwnItemWhenShownAgain() {
        FootExamActivity exam = Robolectric.buildActivity(FootExamActivity.class).setup().get();
        View quiz = exam.getWindow().getDecorView();
        ShadowTextToSpeech tts = speech();
        int right = shown(quiz, R.id.tvShowAnswer);
        VegetableLite target = exam.mListDatesVegetable.get(0).get(right);
        answerRight(quiz, R.id.tvShowAnswer);
        // The second question is answered at a different option index, so speaking on the first
        // question again must use that question's own item and not the slot index.
        answerAwayFrom(quiz, right, R.id.tvShowAnswer);
        click(quiz, R.id.btnPrevious);
        tts.clearLastSpokenText();
        click(quiz, R.id.ivSpeak);
        assertEquals(target.getSpell(), tts.getLastSpokenText());
    }

    /** A right pick tapped twice moves on one question; one followed at once by Next counts and moves on once. */
    private static void aRightPickMovesOnOnce(View quiz, int showAnswer, int pageLabel) {
        // Two taps on the right option count once: after 500 ms the label shows 2/10, not 3/10.
        int right = shown(quiz, showAnswer);
        click(quiz, OPTIONS[right]);
        click(quiz, OPTIONS[right]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("2/10", text(quiz, pageLabel));
        right = shown(quiz, showAnswer);
        click(quiz, OPTIONS[right]);
        // Next straight after a right pick, before the delayed move, still lands on 3/10, so the
        // pick and the click give one step between them.
        click(quiz, R.id.btnNext);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals("3/10", text(quiz, pageLabel));
        // Back on question two, its right mark is kept and show-answer stays hidden, so the pick
        // was recorded.
        click(quiz, R.id.btnPrevious);
        assertEquals(right, marked(quiz, R.mipmap.checkbox_s));
        assertEquals(View.GONE, quiz.findViewById(showAnswer).getVisibility());
    }

    @Test
    public void bothQuizzesMoveOnOnceForADoubleTapOrARightPickFollowedByNext() {
        FootExamActivity exam = Robolectric.buildActivity(FootExamActivity.class).setup().get();
        View quiz = exam.getWindow().getDecorView();
        aRightPickMovesOnOnce(quiz, R.id.tvShowAnswer, R.id.tvPageIndex);
        // The helper ends on question two; eight Next clicks move to 10/10, with questions three
        // to nine left unanswered.
        for (int q = 2; q < 10; q++) {
            click(quiz, R.id.btnNext);
        }
        click(quiz, OPTIONS[shown(quiz, R.id.tvShowAnswer)]);
        click(quiz, R.id.btnNext);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Right answers on questions one, two and ten give a score of 3; the last right pick
        // followed by Next makes one FootResultDialog fragment, not two.
        assertEquals("3", text(dialog(exam, "FootResultDialog"), R.id.tvNum));
        assertEquals(1, exam.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FootResultDialog).count());
        // The vegetable quiz goes through the same checks, with its own show-answer button and
        // page label ids.
        View vegetables = Robolectric.buildActivity(FootExamVegetableActivity.class, new Intent()).setup().get().getWindow().getDecorView();
        aRightPickMovesOnOnce(vegetables, R.id.btnAnswer, R.id.tvPage);
    }

    @Test
    public void vegetableQuizGradesAndSpeaksAWronglyAnsweredQuestionByItsOwnAnswerWhenShownAgain() {
        FootExamVegetableActivity exam = Robolectric.buildActivity(FootExamVegetableActivity.class, new Intent()).setup().get();
        View quiz = exam.getWindow().getDecorView();
        ShadowTextToSpeech tts = speech();
        int right = shown(quiz, R.id.btnAnswer);
        // Here mListDates holds the target items; entry 0 at the right index is what the first
        // question should speak.
        VegetableLite target = exam.mListDates.get(0).get(right);
        click(quiz, OPTIONS[(right + 1) % 4]);
        // The first question is answered wrongly, then the quiz moves to one whose answer is at
        // another index, so the grading of each question can be told apart.
        click(quiz, R.id.btnNext);
        int other = answerAwayFrom(quiz, right, R.id.btnAnswer);
        click(quiz, R.id.btnPrevious);
        tts.clearLastSpokenText();
        click(quiz, R.id.btnSpeak);
        assertEquals(target.getSpell(), tts.getLastSpokenText());
        // Back on the first question, tapping the other question's answer is graded wrong and its
        // own answer is graded right, so the question is judged by its own target.
        click(quiz, OPTIONS[other]);
        assertEquals(other, marked(quiz, R.mipmap.checkbox_not));
        click(quiz, OPTIONS[right]);
        assertEquals(right, marked(quiz, R.mipmap.checkbox_s));
    }

    @Test
    public void vegetableQuizRedrawsAnAnsweredQuestionAndRestartsFromTheTop() {
        FootExamVegetableActivity exam = Robolectric.buildActivity(FootExamVegetableActivity.class, new Intent()).setup().get();
        View quiz = exam.getWindow().getDecorView();
        int[] pictures = {R.id.ivVegetable1, R.id.ivVegetable2, R.id.ivVegetable3, R.id.ivVegetable4};
        answerRight(quiz, R.id.btnAnswer);
        assertEquals("2/10", text(quiz, R.id.tvPage));
        click(quiz, R.id.btnPrevious);
        assertEquals("1/10", text(quiz, R.id.tvPage));
        // Going back redraws the first question: each of the four pictures loads the icon of the
        // matching item in mListDates entry 0.
        for (int i = 0; i < 4; i++) {
            assertEquals(icon(exam, exam.mListDates.get(0).get(i).getIconName()), loaded(quiz, pictures[i]));
        }
        assertTrue(marked(quiz, R.mipmap.checkbox_s) >= 0);
        click(quiz, R.id.btnNext);
        for (int q = 2; q <= 10; q++) {
            assertEquals(q + "/10", text(quiz, R.id.tvPage));
            answerRight(quiz, R.id.btnAnswer);
        }
        // On the last question Next is hidden; the tenth right pick opens the result dialog.
        assertEquals(View.GONE, quiz.findViewById(R.id.btnNext).getVisibility());
        View result = dialog(exam, "FootResultDialog");
        assertEquals("正确率100%", text(result, R.id.tv3));
        TestSupport.waitFor(() -> LitePal.count(VegetableCountLite.class) == 1);
        click(result, R.id.tvClickYes);
        // Yes restarts from question one with Previous hidden and Next and show-answer visible
        // again.
        assertEquals("1/10", text(quiz, R.id.tvPage));
        assertEquals(View.GONE, quiz.findViewById(R.id.btnPrevious).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnNext).getVisibility());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.btnAnswer).getVisibility());
        click(quiz, R.id.btnTestResult);
        // One run of ten with all right gives 1 run, 10 questions, 10 right, 100%.
        assertEquals("[测试统计, 100%, 正确率, 测试次数, 1次, 总题数, 10个, 答对题数, 10个]",
                texts(dialog(exam, "FootTestResultDialog")).toString());
    }
}

/*
 * Robolectric tests for the home tab and the screens it opens: the paged character grid, the
 * character details with speech, the star and the writing pad, the search screen with its checks
 * and its local and online lookups, and the word book. Screens are started through a helper that
 * idles the main looper, and each following screen is built from the intent the one before fired.
 * Details screens are fed a TextLite row from LitePal by id, the same way the grid sends them. The
 * speech engine is driven by hand through its shadow init listener, and the media store and
 * connectivity are set up through Robolectric shadows.
 */
package com.ellerex.pinyin01.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.entity.splite.NewWordLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.server.StandInServer;
import com.ellerex.pinyin01.view.SignatureView;
import com.xebz.pinyin.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.SignatureDialog;
import app.util.SpeechManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: the character grid, details with speech and the pad, search, the word book.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() {
        TestSupport.freshBus();
        // The speech engine is one per process; a test starts with it stopped, as after a screen's onDestroy.
        SpeechManager.getInstance().release();
        TestSupport.seed();
    }

    /** The server of a test stops with it: a test in another sandbox (native graphics) needs its port. */
    @After
    public void stopServer() {
        StandInServer.stop();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * There are two overloads because some checks read an activity's own views and others read a
     * fragment or dialog root view.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        TestSupport.idle();
    }

    private static Intent started(Activity a, Class<?> expected) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        // Fails at once when no screen was started, rather than with a NullPointerException on
        // getComponent.
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> c, Intent intent) {
        // setup() runs the create, start and resume stages; idling afterwards lets any work posted
        // during them finish before the test reads views.
        ActivityController<T> controller = Robolectric.buildActivity(c, intent).setup();
        TestSupport.idle();
        return controller;
    }

    /** The intent MainFragment sends for a grid character. */
    private static Intent details(int id) {
        Intent intent = new Intent(TestSupport.app(), MainPinYinDetailsActivity.class);
        // EXTRA_TYPE false marks the details as opened from the grid rather than from the word
        // book.
        intent.putExtra("EXTRA_TYPE", false);
        intent.putExtra("EXTRA_DATA", LitePal.find(TextLite.class, id));
        return intent;
    }

    private static View homeTab(MainActivity main) {
        // The home tab is found by the tag its fragment was added under; requireView fails the
        // test if that fragment has no view.
        return main.getSupportFragmentManager().findFragmentByTag("f0").requireView();
    }

    @Test
    public void gridPagesToTheLastPageAndBack() {
        MainActivity main = start(MainActivity.class, null).get();
        View home = homeTab(main);
        assertEquals("1/7", text(home, R.id.pageText));
        assertEquals("一", text(home, R.id.item0));
        click(home, R.id.prevPage);
        assertEquals("这是第一页", toast());
        click(home, R.id.homePage);
        assertEquals("这已经是首页了~", toast());
        // The count of toasts is saved so the check after paging can prove that Next at the last
        // page showed no toast.
        int toasts = ShadowToast.shownToastCount();
        for (int i = 0; i < 7; i++) {
            click(home, R.id.nextPage);
        }
        // 105 characters: the seventh page holds 9, and next stops there without a word.
        assertEquals("7/7", text(home, R.id.pageText));
        assertEquals("机", text(home, R.id.item8));
        assertEquals(View.INVISIBLE, home.findViewById(R.id.item9).getVisibility());
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The page is kept for the next start.
        main = start(MainActivity.class, null).get();
        View again = homeTab(main);
        assertEquals("7/7", text(again, R.id.pageText));
        click(again, R.id.prevPage);
        assertEquals("6/7", text(again, R.id.pageText));
        // The home button goes straight back to 1/7, where slot three is 十, and tapping it opens
        // the details with that TextLite in EXTRA_DATA.
        click(again, R.id.homePage);
        assertEquals("1/7", text(again, R.id.pageText));
        click(again, R.id.item3);
        TextLite shown = started(main, MainPinYinDetailsActivity.class).getParcelableExtra("EXTRA_DATA");
        assertEquals("十", shown.getText());
        click(again, R.id.plan);
        // Each started() call takes that intent off the queue, so the plan, word book and search
        // checks each see their own screen.
        started(main, PlanActivity.class);
        click(again, R.id.wordBook);
        started(main, WordBookActivity.class);
        click(again, R.id.search);
        started(main, SearchPinyinActivity.class);
    }

    @Test
    public void detailsSpeakStarAndStepBack() {
        ActivityController<MainPinYinDetailsActivity> controller = start(MainPinYinDetailsActivity.class, details(1));
        MainPinYinDetailsActivity d = controller.get();
        assertEquals("一", text(d, R.id.tvText));
        assertEquals("yī", text(d, R.id.tvSpell));
        assertEquals("一个、一天、一起", text(d, R.id.tvCombineWords));
        // Auto-speak asked before the engine was ready is spoken once it is.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertTrue(shadowOf(tts).getSpokenTextList().isEmpty());
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(d.getWindow().getDecorView(), R.id.btnNext);
        assertEquals("二", text(d, R.id.tvText));
        click(d.getWindow().getDecorView(), R.id.btnPlay);
        // Three spoken texts: 一 on init, 二 when Next moves to it, and 二 again from Play.
        assertEquals(Arrays.asList("yī", "èr", "èr"), shadowOf(tts).getSpokenTextList());
        click(d.getWindow().getDecorView(), R.id.btnPrevious);
        click(d.getWindow().getDecorView(), R.id.btnPrevious);
        assertEquals("这是第一个字", toast());
        assertEquals("一", text(d, R.id.tvText));

        // The star adds the character to the word book and takes it out again.
        click(d.getWindow().getDecorView(), R.id.ivCollect);
        // Starring 一 puts it into the word book, which shows it as its first entry.
        ActivityController<WordBookActivity> book = start(WordBookActivity.class, null);
        assertEquals("一", text(book.get(), R.id.tv1));
        click(d.getWindow().getDecorView(), R.id.ivCollect);
        assertEquals("取消生字", toast());
        // Pause and resume make the book load again, and with its only word removed it shows the
        // empty hint.
        book.pause().resume();
        assertEquals(View.VISIBLE, book.get().findViewById(R.id.notDataHint).getVisibility());

        // Leaving releases the engine; the next details screen starts it again.
        controller.pause().stop().destroy();
        // The destroyed screen shut its engine down, so the next details screen makes a new
        // instance, and that one speaks 二 once it is ready.
        assertTrue(shadowOf(tts).isShutdown());
        start(MainPinYinDetailsActivity.class, details(2));
        TextToSpeech second = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(second).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("èr", shadowOf(second).getLastSpokenText());
    }

    @Test
    public void padSavesOnlyAStrokeAsPng() {
        MainPinYinDetailsActivity d = start(MainPinYinDetailsActivity.class, details(6)).get();
        click(d.getWindow().getDecorView(), R.id.btnInfo);
        Dialog pad = ShadowDialog.getLatestDialog();
        assertTrue(pad instanceof SignatureDialog && pad.isShowing());
        click(pad.getWindow().getDecorView(), R.id.tvSave);
        // Saving an empty pad gives a toast instead of writing a file.
        assertEquals("还没写任何文字", toast());

        // The first picture of the media table; its bytes come here (closing the provider's file needs JDK internals).
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The media row that the save inserts is expected to get id 1, so its output stream is
        // linked to that URI and the written bytes can be read back.
        shadowOf(d.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), file);
        View sv = pad.findViewById(R.id.mSignatureView);
        long t = SystemClock.uptimeMillis();
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 120, 150, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 120, 150, 0));
        click(pad.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("已保存手机相册中", toast());
        try (Cursor c = d.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "_display_name", "mime_type"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(1, c.getLong(0));
            assertTrue(c.getString(1).endsWith(".png"));
            assertEquals("image/png", c.getString(2));
        }
        // A PNG file starts with the byte 0x89 followed by the letters PNG, so bytes 1 to 3 show
        // the pad wrote a PNG.
        assertEquals("PNG", new String(file.toByteArray(), 1, 3));

        // After Clear the pad counts as empty again, so saving gives the same toast.
        click(pad.getWindow().getDecorView(), R.id.tvClear);
        click(pad.getWindow().getDecorView(), R.id.tvSave);
        assertEquals("还没写任何文字", toast());
        click(pad.getWindow().getDecorView(), R.id.ivCancel);
        assertFalse(pad.isShowing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void padDrawsInTheWidthItWasGivenAndHandsOutASnapshot() {
        MainPinYinDetailsActivity d = start(MainPinYinDetailsActivity.class, details(6)).get();
        click(d.getWindow().getDecorView(), R.id.btnInfo);
        SignatureView sv = ShadowDialog.getLatestDialog().findViewById(R.id.mSignatureView);
        // The test sets the stroke width itself instead of relying on the default.
        sv.setPaintWidth(40);
        int x = sv.getWidth() / 4;
        long t = SystemClock.uptimeMillis();
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 2 * x, 20, 0));
        sv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2 * x, 20, 0));
        // The snapshot is read after the view's drawing cache is switched off; the stroke is 40 px wide.
        Bitmap snapshot = sv.getBitMap();
        // A horizontal line from x to 2x at y = 20, 40 px wide, covers y from 0 to 40; the
        // midpoint 1.5x at y = 36, 16 px below the center, falls inside it.
        assertEquals(Color.BLACK, snapshot.getPixel(3 * x / 2, 36));
    }

    private static ActivityController<SearchPinyinActivity> search(String text) {
        ActivityController<SearchPinyinActivity> c = start(SearchPinyinActivity.class, null);
        ((EditText) c.get().findViewById(R.id.searchAddressEdit)).setText(text);
        click(c.get().getWindow().getDecorView(), R.id.searchButton);
        return c;
    }

    @Test
    public void searchChecksThenFindsLocallyOnlineOrNot() throws Exception {
        // The keyboard is shown 300 ms after the screen opens.
        SearchPinyinActivity s = start(SearchPinyinActivity.class, null).get();
        InputMethodManager imm = (InputMethodManager) s.getSystemService(Context.INPUT_METHOD_SERVICE);
        List<Boolean> keyboard = new ArrayList<>();
        // The handler records each show or hide of the keyboard, so the check after 300 ms of
        // clock time can see it was shown.
        shadowOf(imm).setSoftInputVisibilityHandler(keyboard::add);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(keyboard.contains(true));
        EditText field = s.findViewById(R.id.searchAddressEdit);
        List<String> inputs = Arrays.asList("", "大小", "a");
        List<String> errors = Arrays.asList("请输入文字", "只能输入一个字", "只能查找汉字");
        // Empty input, two characters and a Latin letter each fail one check; the error set on the
        // field comes out in that order.
        for (int i = 0; i < inputs.size(); i++) {
            field.setText(inputs.get(i));
            click(s.getWindow().getDecorView(), R.id.searchButton);
            assertEquals(errors.get(i), field.getError().toString());
        }

        // A local character opens details without previous/next, and search closes.
        SearchPinyinActivity local = search("大").get();
        assertTrue(local.isFinishing());
        MainPinYinDetailsActivity d = start(MainPinYinDetailsActivity.class, started(local, MainPinYinDetailsActivity.class)).get();
        assertEquals("dà", text(d, R.id.tvSpell));
        assertEquals(View.GONE, d.findViewById(R.id.btnPrevious).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.btnNext).getVisibility());

        // Not here and offline: the network dialog.
        ConnectivityManager cm = (ConnectivityManager) s.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the screen treat the device as offline; the saved network is
        // put back afterwards so the online lookup below can run.
        shadowOf(cm).setActiveNetworkInfo(null);
        search("龙");
        List<String> shown = new ArrayList<>();
        // The offline message can be in any dialog still showing, so the texts of all of them are
        // gathered.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown.addAll(TestSupport.texts(dialog.getWindow().getDecorView()));
            }
        }
        assertTrue(shown.contains("当前网络不可用，请检查网络设置后重试"));
        shadowOf(cm).setActiveNetworkInfo(network);

        // Not here and online: the stand-in server gives the reading.
        TestSupport.startServer();
        SearchPinyinActivity online = search("龙").get();
        // The online lookup finishes apart from the click, so the test polls until a details
        // screen has been started.
        TestSupport.waitFor(() -> shadowOf(online).peekNextStartedActivity() != null);
        MainPinYinDetailsActivity remote = start(MainPinYinDetailsActivity.class, started(online, MainPinYinDetailsActivity.class)).get();
        assertEquals("龙", text(remote, R.id.tvText));
        assertEquals("lóng", text(remote, R.id.tvSpell));
        // The server gives no words or radical, which a word book entry needs.
        click(remote.getWindow().getDecorView(), R.id.ivCollect);
        assertEquals("生字添加失败，请重试", toast());

        // A character nobody knows.
        search("乄");
        // The failure toast also comes after the online reply, so it is polled for as well.
        TestSupport.waitFor(() -> "很抱歉，查找不到该汉字！".equals(toast()));
    }

    @Test
    public void wordBookPagesAndEmpties() {
        // Seventeen characters starred from the details screen.
        MainPinYinDetailsActivity d = start(MainPinYinDetailsActivity.class, details(1)).get();
        // Starting at 一, the loop stars seventeen characters in a row, moving on after each one.
        for (int i = 0; i < 17; i++) {
            click(d.getWindow().getDecorView(), R.id.ivCollect);
            click(d.getWindow().getDecorView(), R.id.btnNext);
        }
        MainActivity main = start(MainActivity.class, null).get();
        click(homeTab(main), R.id.wordBook);
        ActivityController<WordBookActivity> book = start(WordBookActivity.class, started(main, WordBookActivity.class));
        WordBookActivity w = book.get();
        View root = w.getWindow().getDecorView();
        // Seventeen words show as two pages, with only 水 on page two, so the first page holds
        // sixteen.
        assertEquals("1/2", text(w, R.id.tvPage));
        assertEquals(4, w.mListDates.size());
        click(root, R.id.cvPreviousPage);
        assertEquals("这是第一页", toast());
        click(root, R.id.cvNextPage);
        click(root, R.id.cvNextPage);
        assertEquals("2/2", text(w, R.id.tvPage));
        assertEquals("水", text(w, R.id.tv1));
        assertEquals(View.INVISIBLE, w.findViewById(R.id.tv2).getVisibility());

        // The page is kept; the word opens its details, where the star takes it out.
        book = start(WordBookActivity.class, null);
        w = book.get();
        assertEquals("2/2", text(w, R.id.tvPage));
        click(w.getWindow().getDecorView(), R.id.tv1);
        NewWordDetailsActivity nd = start(NewWordDetailsActivity.class, started(w, NewWordDetailsActivity.class)).get();
        assertEquals("水", text(nd, R.id.tvText));
        click(nd.getWindow().getDecorView(), R.id.ivCollect);
        assertEquals("取消生字", toast());
        click(nd.getWindow().getDecorView(), R.id.btnPrevious);
        // After 水 is taken out, Previous still steps back through the book's words to 月.
        assertEquals("月", text(nd, R.id.tvText));
        book.pause().resume();
        // On reload the sixteen words left fit on one page, so the book shows 1/1.
        assertEquals("1/1", text(w, R.id.tvPage));
        click(w.getWindow().getDecorView(), R.id.tv1);
        nd = start(NewWordDetailsActivity.class, started(w, NewWordDetailsActivity.class)).get();
        click(nd.getWindow().getDecorView(), R.id.btnPrevious);
        // Previous on the first word gives the first-word toast instead of moving.
        assertEquals("这是第一个生字", toast());

        // Emptied, the book says so; add opens the home page's first character.
        LitePal.deleteAll(NewWordLite.class);
        book.pause().resume();
        assertEquals(View.VISIBLE, w.findViewById(R.id.notDataHint).getVisibility());
        assertEquals(View.GONE, w.findViewById(R.id.llContent).getVisibility());
        click(w.getWindow().getDecorView(), R.id.cvNextPage);
        assertEquals("无数据", toast());
        // With the book empty, the add button opens the details for the first grid character, 一.
        click(w.getWindow().getDecorView(), R.id.addClicks);
        TextLite first = started(w, MainPinYinDetailsActivity.class).getParcelableExtra("EXTRA_DATA");
        assertEquals("一", first.getText());
    }
}

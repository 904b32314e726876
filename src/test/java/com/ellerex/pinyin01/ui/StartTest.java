/*
 * Robolectric tests that launch the app the way a user does: the splash screen's consent dialog,
 * the hand-off to MainActivity, the LitePal tables filled on start, the main screen's tabs and the
 * back-press exit dialog. The static start helper builds SplashActivity and, if asked, taps yes in
 * the dialog tagged HttpDialog. It then waits until the splash has started an activity, checks
 * that the activity is MainActivity and that the splash is finishing, and builds MainActivity from
 * that same intent. The tests then read the resulting state straight from SharedPrefs and LitePal.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.dialog.DialogExit;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.MathLite;
import com.ellerex.pinyin01.entity.splite.PoemLite;
import com.ellerex.pinyin01.entity.splite.SpellLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.xebz.pinyin.R;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.util.ClickThrottle;
import app.util.SharedPrefs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.freshBus();
    }

    /**
     * Casts the found view to TextView, so the id must name a TextView in the activity's current
     * layout; an id that is not there gives null and so a NullPointerException.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Opens the app as a user does; on a first start agrees to the consent dialog. Returns the
     * main screen the splash screen starts.
     */
    static MainActivity start(boolean agree) throws Exception {
        // Each test's clock starts afresh, while ClickThrottle keeps the last click of the test
        // before: forget it, as a new process would.
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        // The field is static, so setLong is given null as its instance; setAccessible lets
        // reflection write it whatever its declared access.
        last.setAccessible(true);
        last.setLong(null, 0);
        // setup() takes the splash through create, start and resume, so the consent dialog is
        // already added when it is looked up below.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        if (agree) {
            // Only a first start shows this dialog: with agree true after the privacy flag is set,
            // the lookup gives null and the next line throws.
            Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag("HttpDialog");
            dialog.getView().findViewById(R.id.tvClickYes).performClick();
        }
        // Waits on peekNextStartedActivity, which looks without taking, because the splash may
        // start the next screen only after the click; getNextStartedActivity on the next line then
        // removes the intent from the queue.
        TestSupport.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Building MainActivity from the splash's own intent gives it whatever extras the splash
        // put there.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        TestSupport.idle();
        return main;
    }

    @Test
    public void agreeingOpensTheMainScreenOnSeededDataAndItsFourTabs() throws Exception {
        MainActivity main = start(true);
        // Agreeing must have stored the privacy flag as true; the default false passed here would
        // fail the assertion.
        assertEquals(true, SharedPrefs.getPref("isReadPrivacy", false));
        assertEquals("1/7", text(main, R.id.pageText));
        // item0 and item15 are matched with the first and sixteenth TextLite rows (limit 16,
        // offset 0, index 15), so the first page shows the first 16 rows in table order.
        assertEquals(LitePal.findFirst(TextLite.class).getText(), text(main, R.id.item0));
        assertEquals(LitePal.limit(16).offset(0).find(TextLite.class).get(15).getText(), text(main, R.id.item15));

        main.findViewById(R.id.tab2).performClick();
        TestSupport.idle();
        FoodFragment food = null;
        // Keeps the last FoodFragment found; if there is none, food stays null and the next line
        // throws.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FoodFragment) food = (FoodFragment) f;
        }
        assertTrue(food.viewBinding.tvVegetable0.isShown());
        assertEquals(LitePal.findFirst(VegetableLite.class).getVegetableName(), food.viewBinding.tvVegetable0.getText().toString());
        main.findViewById(R.id.tab3).performClick();
        TestSupport.idle();
        assertTrue(main.findViewById(R.id.relClickHypy).isShown());
        main.findViewById(R.id.tab4).performClick();
        TestSupport.idle();
        // No one has logged in, so the Mine tab offers login and hides logout.
        assertTrue(main.findViewById(R.id.btnLogin).isShown());
        assertFalse(main.findViewById(R.id.btnLogout).isShown());
    }

    @Test
    public void refusingClosesTheAppAndASecondStartSkipsTheDialog() throws Exception {
        ActivityController<SplashActivity> refused = Robolectric.buildActivity(SplashActivity.class).setup();
        Fragment dialog = refused.get().getSupportFragmentManager().findFragmentByTag("HttpDialog");
        // No is tapped without seeding first, so the refusal runs on empty tables.
        dialog.getView().findViewById(R.id.tvClickNo).performClick();
        TestSupport.idle();
        assertTrue(refused.get().isFinishing());
        // A null next intent means the splash started no other screen before finishing.
        assertNull(shadowOf(refused.get()).getNextStartedActivity());
        // No seeding happened on refusal: the text table is still empty.
        assertEquals(0, LitePal.count(TextLite.class));

        // Stores the flag an earlier agreement would have left, so start(false) expects no consent
        // dialog.
        SharedPrefs.putPref("isReadPrivacy", true);
        start(false);
        // The second start filled the text table that the refused start left empty.
        assertTrue(LitePal.count(TextLite.class) > 0);
    }

    @Test
    public void seedingLeavesFilledTablesAlone() {
        TestSupport.seed();
        int[] counts = {LitePal.count(TextLite.class), LitePal.count(VegetableLite.class), LitePal.count(FruitsLite.class),
                LitePal.count(SpellLite.class), LitePal.count(MathLite.class), LitePal.count(PoemLite.class)};
        // Spell and poem counts must match exactly (63 and 31) and the others must reach a floor;
        // the MathLite count, counts[4], is checked only by the comparison after the second seed.
        assertTrue(counts[0] >= 100 && counts[1] >= 41 && counts[2] >= 41 && counts[3] == 63 && counts[5] == 31);
        TestSupport.seed();
        TestSupport.idle();
        // All six counts, MathLite's too, must be unchanged after seeding tables that are already
        // full.
        assertArrayEquals(counts, new int[]{LitePal.count(TextLite.class), LitePal.count(VegetableLite.class), LitePal.count(FruitsLite.class),
                LitePal.count(SpellLite.class), LitePal.count(MathLite.class), LitePal.count(PoemLite.class)});
    }

    @Test
    public void backShowsTheExitDialogWhoseConfirmAloneCloses() {
        TestSupport.seed();
        // MainActivity is built without an intent, skipping the splash; the seed call before it
        // gives its screens data.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Three rounds, one per button: tvnoclicks and dialogAglin1 must close the dialog and
        // leave the activity running, and only tvClickYes finishes it.
        for (int id : new int[]{R.id.tvnoclicks, R.id.dialogAglin1, R.id.tvClickYes}) {
            main.onBackPressed();
            TestSupport.idle();
            DialogExit dialog = (DialogExit) main.getSupportFragmentManager().findFragmentByTag("MainDIAlog");
            assertNotNull(dialog);
            dialog.getView().findViewById(id).performClick();
            TestSupport.idle();
            // The dialog must be removed in every round, so the next back press has to add a new
            // one under the same tag.
            assertNull(main.getSupportFragmentManager().findFragmentByTag("MainDIAlog"));
            assertEquals(id == R.id.tvClickYes, main.isFinishing());
        }
    }
}

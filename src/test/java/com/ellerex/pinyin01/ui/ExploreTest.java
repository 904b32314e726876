/*
 * Exercises the explore tab and the screens it opens under Robolectric with seeded tables: the
 * tab's four links, the three pinyin tables, the poem list and detail, the five math types and the
 * childcare page. Robolectric does not launch started activities, so each test builds them from
 * the intents that click records. Speech is checked through ShadowTextToSpeech, where spoken()
 * marks the latest engine ready and reads what it last spoke. Several tests close a screen and
 * reopen it with the same intent to check that the position is kept; one flips the AUTO_PLAY_SOUND
 * preference and restores it at the end of every loop.
 */
package com.ellerex.pinyin01.ui;

import android.app.Activity;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerex.pinyin01.TestSupport;
import com.xebz.pinyin.R;

import app.util.SharedPrefs;
import app.util.SpeechManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The third tab: its four links, the pinyin tables, the poems, counting and the formula tables,
 * and the childcare page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExploreTest {

    @Before
    public void setUp() {
        // Resets the bus and then seeds the tables, so every test starts from the same content.
        TestSupport.freshBus();
        TestSupport.seed();
        // One engine serves all screens; start each test without one left from another test.
        SpeechManager.getInstance().release();
    }

    /** Clicks a view and returns the intent of the screen it starts. */
    private static Intent click(Activity from, View view) {
        view.performClick();
        // Reading the next started intent consumes it, so each click is read exactly once; null
        // means the click started nothing, and the test fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The engine reports ready; returns what it has spoken last. */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Fires the init callback by hand with SUCCESS to stand for the engine becoming ready,
        // then reads the last spoken text, which is null if nothing was spoken.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        return shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void exploreTabLinksOpenTheFourScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab3).performClick();
        TestSupport.idle();
        View page = null;
        // Searches every fragment; if several explore fragments were present, the last one found
        // would be used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MainExploreFragment) {
                page = f.getView();
            }
        }
        assertNotNull(page);
        assertEquals(SecondPinyinActivity.class.getName(), click(main, page.findViewById(R.id.relClickHypy)).getComponent().getClassName());
        assertEquals(PoetryActivity.class.getName(), click(main, page.findViewById(R.id.imgTSSC)).getComponent().getClassName());
        assertEquals(ChildMathActivity.class.getName(), click(main, page.findViewById(R.id.imgYESX)).getComponent().getClassName());
        Intent care = click(main, page.findViewById(R.id.imgYeZs));
        assertEquals(ChildcareKnowledgeActivity.class.getName(), care.getComponent().getClassName());

        // Builds the page from the recorded intent, so it gets exactly the extras the tab sent.
        Activity page4 = Robolectric.buildActivity(ChildcareKnowledgeActivity.class, care).setup().get();
        assertEquals("育儿知识", text(page4, R.id.mTitle));
        // The shown TextViews' texts are joined into one string, and the sentence only has to
        // appear somewhere in it.
        assertTrue(TestSupport.texts(page4.getWindow().getDecorView()).toString().contains("每天陪孩子读书"));
        assertNotNull(page4.findViewById(R.id.bannerContainer));
    }

    @Test
    public void pinyinTablesWalkToBothEndsAndReopenWhereLeft() {
        SecondPinyinActivity menu = Robolectric.buildActivity(SecondPinyinActivity.class).setup().get();
        // Initials, finals and whole syllables; each index also selects its row in expect and its
        // entry in counts.
        int[] buttons = {R.id.clickSmButton, R.id.clickMbButton, R.id.zdyjLayout};
        // Each row: the title, the first symbol, the last symbol, the last entry's character, and
        // that entry's tones separated by commas.
        String[][] expect = {{"声母", "b", "w", "乌", "wū"}, {"韵母", "a", "ong", "嗡", "ōng,óng,ǒng,òng"},
                {"整读音节", "zhi", "ying", "鹰", "yīng,yíng,yǐng,yìng"}};
        int[] counts = {23, 24, 16};
        int[] sizes = {0, R.dimen.phonetic_alphabet_text_size1, R.dimen.phonetic_alphabet_text_size2,
                R.dimen.phonetic_alphabet_text_size3, R.dimen.phonetic_alphabet_text_size4};
        for (int t = 0; t < 3; t++) {
            Intent intent = click(menu, menu.findViewById(buttons[t]));
            ActivityController<VowelActivity> c = Robolectric.buildActivity(VowelActivity.class, intent).setup();
            VowelActivity v = c.get();
            assertEquals(expect[t][0], text(v, R.id.mTitle));
            assertEquals(expect[t][1], text(v, R.id.tvAlphabet));
            // Opening a table speaks the spell text that is shown.
            assertEquals(text(v, R.id.tvSpellText), spoken());
            v.findViewById(R.id.btnPrev).performClick();
            // Going back from the first entry only toasts, naming the table.
            assertEquals("这是第一个" + expect[t][0], ShadowToast.getTextOfLatestToast());
            int seen = 0;
            String last = null;
            // Presses next until the symbol stops changing. On the last entry, next leaves the
            // symbol as it is, so seen counts each entry once; for example, 23 initials ending at
            // w.
            while (!text(v, R.id.tvAlphabet).equals(last)) {
                last = text(v, R.id.tvAlphabet);
                seen++;
                v.findViewById(R.id.btnNext).performClick();
            }
            assertEquals(counts[t], seen);
            assertEquals(expect[t][2], last);
            // The symbol's size steps down with its length.
            assertEquals(v.getResources().getDimension(sizes[last.length()]),
                    ((TextView) v.findViewById(R.id.tvAlphabet)).getTextSize(), 0.01f);
            // Closing the screen here is what lets the reopened screen show the last entry
            // reached.
            c.pause().stop().destroy();

            // Reopened with auto-speak off: the kept entry, silent until play.
            SharedPrefs.putPref("AUTO_PLAY_SOUND", false);
            VowelActivity again = Robolectric.buildActivity(VowelActivity.class, intent).setup().get();
            // Reads the texts under the symbol's parent: symbol, character and symbol again,
            // followed by one text per tone.
            List<String> shown = TestSupport.texts((View) again.findViewById(R.id.tvAlphabet).getParent());
            assertEquals(Arrays.asList(expect[t][2], expect[t][3], expect[t][2]), shown.subList(0, 3));
            assertEquals(Arrays.asList(expect[t][4].split(",")), shown.subList(3, shown.size()));
            // With auto-speak off, the reopened screen's engine has spoken nothing yet.
            assertNull(spoken());
            again.findViewById(R.id.btnPlay).performClick();
            assertEquals(expect[t][3], spoken());
            // Restores auto-speak for the next table and the next tests.
            SharedPrefs.putPref("AUTO_PLAY_SOUND", true);
        }
    }

    /** The pinyin over each character of a SpellTextViews, and the characters, as "pinyin字". */
    private static String spelled(View view) {
        StringBuilder out = new StringBuilder();
        for (String s : TestSupport.texts(view)) {
            // A text starting at or above U+4E00 is taken as a character and followed by a space,
            // so "jìng" and "静" join as "jìng静 "; trim removes the final space.
            out.append(s).append(s.codePointAt(0) >= 0x4E00 ? " " : "");
        }
        return out.toString().trim();
    }

    @Test
    @Config(qualifiers = "h780dp") // a phone's height, so all four lines are laid out
    public void poemOpensWithPinyinLinesAndReadsAloud() {
        ActivityController<PoetryActivity> list = Robolectric.buildActivity(PoetryActivity.class).setup();
        RecyclerView menu = list.get().findViewById(R.id.recyclerView);
        // The seeded tables hold 31 poems.
        assertEquals(31, menu.getAdapter().getItemCount());
        // getChildAt gives laid-out rows, so this is the first row on screen.
        View first = menu.getChildAt(0);
        assertEquals(Arrays.asList("静夜思", "[唐]李白"), TestSupport.texts(first));
        Intent intent = click(list.get(), first);
        assertEquals(PoetryDetailsActivity.class.getName(), intent.getComponent().getClassName());

        PoetryDetailsActivity poem = Robolectric.buildActivity(PoetryDetailsActivity.class, intent).setup().get();
        assertEquals("静夜思", text(poem, R.id.mTitle));
        assertEquals("jìng静 yè夜 sī思", spelled(poem.findViewById(R.id.nameView)));
        assertEquals("[唐]李白", text(poem, R.id.dynastyAndAuthorView));
        RecyclerView lines = poem.findViewById(R.id.recyclerView);
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals("chuáng床 qián前 míng明 yuè月 guāng光", spelled(lines.getChildAt(0)));
        assertEquals("jǔ举 tóu头 wàng望 míng明 yuè月", spelled(lines.getChildAt(2)));
        // Every second line is followed by a gap.
        assertEquals(View.GONE, lines.getChildAt(0).findViewById(R.id.viewSpace).getVisibility());
        assertEquals(View.VISIBLE, lines.getChildAt(1).findViewById(R.id.viewSpace).getVisibility());
        // Opening a poem reads its title, author and all its lines.
        assertEquals("静夜思，李白，床前明月光，疑是地上霜。举头望明月，低头思故乡。", spoken());

        poem.findViewById(R.id.previousButton).performClick();
        assertEquals("这是第一首诗", ShadowToast.getTextOfLatestToast());
        poem.findViewById(R.id.nextButton).performClick();
        assertEquals("春晓", text(poem, R.id.mTitle));
        assertEquals("chūn春 xiǎo晓", spelled(poem.findViewById(R.id.nameView)));
        assertEquals("[唐]孟浩然", text(poem, R.id.dynastyAndAuthorView));
        // Idles so the RecyclerView rebinds its rows to the new poem before the first row is read;
        // the same lines reference is still used.
        TestSupport.idle();
        assertEquals("chūn春 mián眠 bù不 jué觉 xiǎo晓", spelled(lines.getChildAt(0)));
        poem.findViewById(R.id.voiceButton).performClick();
        assertEquals("春晓，孟浩然，春眠不觉晓，处处闻啼鸟。夜来风雨声，花落知多少。", spoken());
    }

    @Test
    public void mathTypesShowTheirFirstItemAndKeepThePosition() {
        ChildMathActivity menu = Robolectric.buildActivity(ChildMathActivity.class).setup().get();
        // The button order matches EXTRA_TYPE 1 to 5, as the assertion in the loop checks.
        int[] buttons = {R.id.btnNumber, R.id.btnMultiplication, R.id.btnAddition, R.id.btnSubtraction, R.id.btnDivision};
        // Each row starts with the title, followed by the texts under tvText's parent in order:
        // for the number type, the digit, its character and pinyin; for the others, the formula,
        // its parts one by one, and its reading.
        String[][] expect = {{"数字", "1", "一", "yī"}, {"乘法口诀", "1×1=1", "1", "×", "1", "=", "1", "一一得一"},
                {"加法口诀", "1+1=2", "1", "+", "1", "=", "2", "一加一得二"},
                {"减法口诀", "2-1=1", "2", "-", "1", "=", "1", "二减一得一"},
                {"除法口诀", "1÷1=1", "1", "÷", "1", "=", "1", "一一得一"}};
        for (int t = 0; t < 5; t++) {
            Intent intent = click(menu, menu.findViewById(buttons[t]));
            assertEquals(t + 1, intent.getIntExtra("EXTRA_TYPE", 0));
            ActivityController<ChildMathDetailsActivity> c = Robolectric.buildActivity(ChildMathDetailsActivity.class, intent).setup();
            ChildMathDetailsActivity m = c.get();
            assertEquals(expect[t][0], text(m, R.id.mTitle));
            assertEquals(Arrays.asList(expect[t]).subList(1, expect[t].length),
                    TestSupport.texts((View) m.findViewById(R.id.tvText).getParent()));
            m.findViewById(R.id.btnPrevious).performClick();
            assertEquals("这是第一个" + expect[t][0], ShadowToast.getTextOfLatestToast());
            m.findViewById(R.id.btnNext).performClick();
            String second = text(m, R.id.tvText);
            // Next must change the shown text; the text it shows is kept to compare after
            // reopening.
            assertNotEquals(expect[t][1], second);
            c.pause().stop().destroy();
            ChildMathDetailsActivity again = Robolectric.buildActivity(ChildMathDetailsActivity.class, intent).setup().get();
            // The reopened screen opens on the item that was showing when it closed. The last
            // screen reopened here is division at its second formula.
            assertEquals(second, text(again, R.id.tvText));
        }
        // Reads the sentence of the formula shown.
        assertEquals("二除以一等于二", spoken());
    }
}

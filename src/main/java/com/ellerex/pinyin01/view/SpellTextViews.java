/*
 * Apart from setLeftJustifying, which changes gravity at once, the setters only store values.
 * Nothing on screen changes until setRequestLayout rebuilds every child from the stored text,
 * sizes, colours and weight. Each pinyin line comes from pinyin4j set for tone marks, Unicode ü
 * and lower case.
 */
package com.ellerex.pinyin01.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 带拼音的文字：一行汉字，每个字上方显示带声调的拼音。每个字是一对竖排的 TextView（拼音在上，汉字在下）；
 * 设置完内容后调用 setRequestLayout() 重新排出。
 */
public class SpellTextViews extends LinearLayout {

    private final HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
    /**
     * Starts empty, and setStringResource turns null into "", so setRequestLayout can always read
     * the text's length.
     */
    private String text = "";
    private boolean bold;
    /**
     * Default sizes are in sp, the unit that TextView.setTextSize assumes when it is given a plain
     * number.
     */
    private float pinyinSize = 15;
    private float textSize = 24;
    private int pinyinColor = Color.parseColor("#333333");
    private int textColor = Color.parseColor("#333333");

    public SpellTextViews(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        format.setToneType(HanyuPinyinToneType.WITH_TONE_MARK);
        // pinyin4j accepts WITH_TONE_MARK only together with WITH_U_UNICODE; with any other ü
        // setting, every lookup would throw and show an empty pinyin line.
        format.setVCharType(HanyuPinyinVCharType.WITH_U_UNICODE);
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
    }

    public void setStringResource(String text) {
        this.text = text == null ? "" : text;
    }

    /** 汉字是否加粗 */
    public void setBoldText(boolean bold) {
        this.bold = bold;
    }

    /** 字号（sp）：拼音、汉字 */
    public void setFontSize(float pinyinSize, float textSize) {
        this.pinyinSize = pinyinSize;
        this.textSize = textSize;
    }

    /** 颜色：拼音、汉字 */
    public void setStringColor(int pinyinColor, int textColor) {
        this.pinyinColor = pinyinColor;
        this.textColor = textColor;
    }

    /** true 左对齐，false 居中 */
    public void setLeftJustifying(boolean left) {
        setGravity(left ? Gravity.START : Gravity.CENTER_HORIZONTAL);
    }

    /** 按当前的文字、字号、颜色重新生成每个字 */
    public void setRequestLayout() {
        // Clears the previous pairs, so calling this again replaces the characters instead of
        // adding a second copy.
        removeAllViews();
        // 3 dp in pixels, used as padding on both sides of each pair. At density 2.0 this is 6 px,
        // so neighbouring characters sit 12 px apart.
        int gap = (int) (3 * getResources().getDisplayMetrics().density);
        // One pair per char, including spaces and punctuation, which get an empty pinyin line
        // above them.
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            LinearLayout pair = new LinearLayout(getContext());
            pair.setOrientation(VERTICAL);
            pair.setGravity(Gravity.CENTER_HORIZONTAL);
            pair.setPadding(gap, 0, gap, 0);
            TextView pinyin = new TextView(getContext());
            pinyin.setText(pinyin(c));
            pinyin.setTextSize(pinyinSize);
            pinyin.setTextColor(pinyinColor);
            TextView word = new TextView(getContext());
            word.setText(String.valueOf(c));
            word.setTextSize(textSize);
            word.setTextColor(textColor);
            // Bold applies only to the character line; the pinyin line keeps the default typeface.
            word.setTypeface(null, bold ? Typeface.BOLD : Typeface.NORMAL);
            pair.addView(pinyin);
            pair.addView(word);
            addView(pair);
        }
        requestLayout();
    }

    /**
     * Only redraws: it does not rebuild the pairs, so stored changes still need setRequestLayout.
     */
    public void setInvalidate() {
        invalidate();
    }

    /** 第一个读音；pinyin4j 把第三声写成 ă ĕ ĭ ŏ ŭ，换成拼音的 ǎ ě ǐ ǒ ǔ。标点等没有读音，返回空串。 */
    private String pinyin(char c) {
        String[] all;
        try {
            all = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            return "";
        }
        // pinyin4j returns null for characters it has no reading for, such as Latin letters or
        // punctuation.
        if (all == null || all.length == 0) {
            return "";
        }
        return all[0].replace('ă', 'ǎ').replace('ĕ', 'ě').replace('ĭ', 'ǐ').replace('ŏ', 'ǒ').replace('ŭ', 'ǔ');
    }
}

/*
 * A Chinese character row in LitePal: the character, its pinyin, compound words, radical and
 * stroke count, plus two quiz results kept per row and a selection flag kept only in memory. Only
 * the id and the five dictionary fields are parceled, so a rebuilt copy carries default results
 * and an unchecked flag.
 */
package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//汉字
public class TextLite extends LitePalSupport implements Parcelable {
    /**
     * unique makes the character a key, so the database rejects a second row with the same text.
     */
    @Column(nullable = false,unique = true)
    private String text;//汉字
    /**
     * Readings of a polyphonic character share one string; splitting on the comma gives each one,
     * so a value with one comma holds two readings.
     */
    @Column(nullable = false)
    private String spell;//拼音，多音字以逗号分隔
    @Column(nullable = false)
    private String combineWords;//组词
    @Column(nullable = false)
    private String radicals;//部首
    @Column(nullable = false)
    private int strokeCount;//笔画
    /**
     * The two results are kept apart, so a plan quiz and an ordinary quiz each record their own
     * answer; as plain ints they start at 0, unanswered.
     */
    private int planExamType;//计划测验结果：0未答，1正确，2错误
    private int examType;//测验结果：0未答，1正确，2错误
    /**
     * ignore keeps the flag out of the table, so every object loaded from the database starts
     * unchecked.
     */
    @Column(ignore = true)
    private boolean isCheck;//是否选中
    private int id;

    public TextLite() {

    }

    /**
     * Reads in the order id, text, spell, combineWords, radicals, strokeCount, the same as
     * writeToParcel. The id travels so that update(getId()) finds the row; the two results do not,
     * so each quiz starts unanswered.
     */
    public TextLite(Parcel in) {
        id = in.readInt();
        text = in.readString();
        spell = in.readString();
        combineWords = in.readString();
        radicals = in.readString();
        // strokeCount is written with writeInt and must be read with readInt; a mismatched read
        // type would shift every value read after it.
        strokeCount = in.readInt();
    }

    public String getCombineWords() {
        return combineWords;
    }

    public int getId() {
        return id;
    }

    public int getPlanExamType() {
        return planExamType;
    }

    public String getRadicals() {
        return radicals;
    }

    public String getSpell() {
        return spell;
    }

    public int getStrokeCount() {
        return strokeCount;
    }

    public String getText() {
        return text;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setExamType(int examType) {
        this.examType = examType;
    }

    public void setPlanExamType(int planExamType) {
        this.planExamType = planExamType;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(text);
        dest.writeString(spell);
        dest.writeString(combineWords);
        dest.writeString(radicals);
        dest.writeInt(strokeCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TextLite> CREATOR = new Creator<TextLite>() {
        @Override
        public TextLite createFromParcel(Parcel in) {
            return new TextLite(in);
        }

        @Override
        public TextLite[] newArray(int size) {
            return new TextLite[size];
        }
    };
}

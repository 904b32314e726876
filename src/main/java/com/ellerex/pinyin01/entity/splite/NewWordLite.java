/*
 * Persists one newly learned Chinese character through LitePal with its pinyin, word combinations,
 * radical and stroke count, and passes the same record between Android components as a Parcelable.
 * The character text is unique, so each character has at most one row, and the other stored fields
 * are marked not null. The Parcel constructor and writeToParcel share one field order, id, text,
 * spell, combineWords, radicals, strokeCount, which both must keep.
 */
package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//新学汉字
public class NewWordLite extends LitePalSupport implements Parcelable {
    /**
     * Unique key of the table; inserting a second row for the same character is rejected by the
     * database.
     */
    @Column(nullable = false,unique = true)
    private String text;//汉字
    @Column(nullable = false)
    private String spell;//拼音
    @Column(nullable = false)
    private String combineWords;//组词
    @Column(nullable = false)
    private String radicals;//部首
    @Column(nullable = false)
    private int strokeCount;//笔画
    private int id;

    /**
     * Strings are read in write order; swapping spell and combineWords here alone would show the
     * word combinations as the pinyin.
     */
    public NewWordLite(Parcel in) {
        id = in.readInt();
        text = in.readString();
        spell = in.readString();
        combineWords = in.readString();
        radicals = in.readString();
        strokeCount = in.readInt();
    }

    public String getCombineWords() {
        return combineWords;
    }

    public int getId() {
        return id;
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

    public void setCombineWords(String combineWords) {
        this.combineWords = combineWords;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setRadicals(String radicals) {
        this.radicals = radicals;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public void setStrokeCount(int strokeCount) {
        this.strokeCount = strokeCount;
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

    public static final Creator<NewWordLite> CREATOR = new Creator<NewWordLite>() {
        @Override
        public NewWordLite createFromParcel(Parcel in) {
            return new NewWordLite(in);
        }

        @Override
        public NewWordLite[] newArray(int size) {
            return new NewWordLite[size];
        }
    };

    public NewWordLite() {

    }
}

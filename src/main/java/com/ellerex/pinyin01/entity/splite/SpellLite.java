/*
 * Persists one pinyin spelling item through LitePal, holding the same fields as SpellData plus a
 * row id, and passes it between Android components as a Parcelable. The Chinese character is
 * unique and the other stored fields are not null. The Parcel constructor and writeToParcel share
 * the order id, text, spellText, spellTone, pronunciation, type, and changing one without the
 * other shifts the strings into the wrong fields.
 */
package com.ellerex.pinyin01.entity.splite;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//拼音拼读
public class SpellLite extends LitePalSupport implements Parcelable {
    /**
     * Unique key; a second row with the same character is rejected on insert.
     */
    @Column(nullable = false,unique = true)
    private String text;//汉字
    @Column(nullable = false)
    private String spellText;//拼音
    @Column(nullable = false)
    private String spellTone;//拼音声调
    @Column(nullable = false)
    private String pronunciation;//发音
    @Column(nullable = false)
    private int type;//知识点类型
    private int id;
    /**
     * Empty constructor for new records filled through setters.
     */
    public SpellLite() {

    }

    public int getId() {
        return id;
    }

    public String getPronunciation() {
        return pronunciation;
    }

    public String getSpellText() {
        return spellText;
    }

    public String getSpellTone() {
        return spellTone;
    }

    public String getText() {
        return text;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPronunciation(String pronunciation) {
        this.pronunciation = pronunciation;
    }

    public void setSpellText(String spellText) {
        this.spellText = spellText;
    }

    public void setSpellTone(String spellTone) {
        this.spellTone = spellTone;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        this.type = type;
    }

    // Parcelling part
    public SpellLite(Parcel in){
        // Four strings are read in a row, so a reorder here compiles and runs but puts values into
        // the wrong fields.
        this.id = in.readInt();
        this.text = in.readString();
        this.spellText = in.readString();
        this.spellTone = in.readString();
        this.pronunciation = in.readString();
        this.type = in.readInt();
    }
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.text);
        dest.writeString(this.spellText);
        dest.writeString(this.spellTone);
        dest.writeString(this.pronunciation);
        dest.writeInt(this.type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate SpellLite objects from a Parcel; it
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<SpellLite> CREATOR = new Parcelable.Creator<SpellLite>() {
        @Override
        public SpellLite createFromParcel(Parcel source) {
            return new SpellLite(source);
        }

        @Override
        public SpellLite[] newArray(int size) {
            return new SpellLite[size];
        }
    };
}

/*
 * In-memory holder for one pinyin spelling item: the Chinese character, its pinyin, the toned
 * pinyin, a pronunciation string and a knowledge-point type, with getters and setters and no
 * persistence or parceling.
 */
package com.ellerex.pinyin01.entity.splite;

//拼音拼读
public class SpellData {
    private String text;//汉字
    private String spellText;//拼音
    private String spellTone;//拼音声调
    private String pronunciation;//发音
    private int type;//知识点类型

    /**
     * Arguments come as text, pinyin, toned pinyin, type, pronunciation, so the int sits between
     * the strings and pronunciation comes last.
     */
    public SpellData(String text, String spellText, String spellTone, int type, String pronunciation) {
        this.text = text;
        this.spellText = spellText;
        this.spellTone = spellTone;
        this.type = type;
        this.pronunciation = pronunciation;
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
}

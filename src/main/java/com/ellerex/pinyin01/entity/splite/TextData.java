/*
 * In-memory holder for one Chinese character with its radical, word combinations, stroke count and
 * pinyin, plus two screen-state flags for selection and exam mode. It has only the implicit
 * constructor, so every field starts unset and must be filled through setters.
 */
package com.ellerex.pinyin01.entity.splite;

//汉字数据
public class TextData {
    private String text;//汉字
    private String radicals;//部首
    private String combineWords;//组词
    private int strokeCount;//笔画
    private String spell;//拼音
    /**
     * Both flags default to false, so a new item starts unselected and outside an exam until set.
     */
    private boolean isCheck;//是否选中
    private boolean isExam;//是否考试
    public String getCombineWords() {
        return combineWords;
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

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isExam() {
        return isExam;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCombineWords(String combineWords) {
        this.combineWords = combineWords;
    }

    public void setExam(boolean exam) {
        isExam = exam;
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
}

/*
 * In-memory holder for one number-calculation item: a mode int plus a main text, a secondary text
 * and a converted text, with plain getters and setters and no persistence.
 */
package com.ellerex.pinyin01.entity.splite;

//数字计算
public class MathData {
    private int type;//模式
    private String text;//文本
    private String conversionText;//转换
    private String textSecondary;//第二文本
    /**
     * Parameter order differs from field order (text, secondary text, converted text, then type),
     * so positional string arguments must keep that sequence.
     */
    public MathData(String text, String textSecondary, String conversionText, int type) {
        this.text = text;
        this.textSecondary = textSecondary;
        this.conversionText = conversionText;
        this.type = type;
    }

    public String getConversionText() {
        return conversionText;
    }

    public String getText() {
        return text;
    }

    public String getTextSecondary() {
        return textSecondary;
    }

    public int getType() {
        return type;
    }

    public void setConversionText(String conversionText) {
        this.conversionText = conversionText;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextSecondary(String textSecondary) {
        this.textSecondary = textSecondary;
    }

    public void setType(int type) {
        this.type = type;
    }
}

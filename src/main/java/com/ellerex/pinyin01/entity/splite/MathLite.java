/*
 * LitePal table for number-calculation items, mirroring MathData's fields plus a row id; unlike
 * the other Lite entities here it is not Parcelable and has only the implicit constructor.
 */
package com.ellerex.pinyin01.entity.splite;

import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

//数字计算
public class MathLite extends LitePalSupport {
    @Column(nullable = false)
    private int type;//模式
    /**
     * The unique constraint means the database rejects saving a second row with the same text.
     */
    @Column(nullable = false,unique = true)
    private String text;//文本
    /**
     * Unlike the two text columns, this one has no not-null constraint and may be stored as null.
     */
    private String conversionText;//转换
    @Column(nullable = false)
    private String textSecondary;//第二文本
    private int id;

    public String getConversionText() {
        return conversionText;
    }

    public int getId() {
        return id;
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

    public void setId(int id) {
        this.id = id;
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

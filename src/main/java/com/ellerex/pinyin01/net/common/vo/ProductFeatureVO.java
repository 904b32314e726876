package com.ellerex.pinyin01.net.common.vo;

import com.ellerex.pinyin01.net.constants.ExpireUnitEnum;

/**
 * One feature of a product, limited by an amount and/or a time (length and unit), or neither
 * (for life).
 */
public class ProductFeatureVO {
    private boolean limitAmount;
    private String amountDesc;
    private boolean limitExpireTime;
    /**
     * Counts expireUnit: 3 with MONTH means three months. It is read together with
     * limitExpireTime.
     */
    private int expireLength;
    /**
     * Its getDesc gives the unit word, so 3 MONTH reads "3月".
     */
    private ExpireUnitEnum expireUnit;

    public boolean isLimitAmount() {
        return limitAmount;
    }

    public String getAmountDesc() {
        return amountDesc;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public int getExpireLength() {
        return expireLength;
    }

    public ExpireUnitEnum getExpireUnit() {
        return expireUnit;
    }
}

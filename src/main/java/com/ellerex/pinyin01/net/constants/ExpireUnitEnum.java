/*
 * Units for a product feature's time limit, each carrying a one-character Chinese label returned
 * by getDesc.
 */
package com.ellerex.pinyin01.net.constants;

public enum ExpireUnitEnum {
    DAY("天"), MONTH("月"), YEAR("年");

    private final String desc;

    ExpireUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}

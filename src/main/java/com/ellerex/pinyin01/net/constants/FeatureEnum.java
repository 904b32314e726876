package com.ellerex.pinyin01.net.constants;

/**
 * Paid features; PINYIN_SHIZI (拼音识字) is what VIP buys.
 */
public enum FeatureEnum {
    /**
     * Matched against UserFeatureVO.feature to tell whether the user has VIP.
     */
    PINYIN_SHIZI
}

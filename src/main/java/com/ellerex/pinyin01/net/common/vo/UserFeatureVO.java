package com.ellerex.pinyin01.net.common.vo;

import com.ellerex.pinyin01.net.constants.FeatureEnum;

/**
 * A feature the user has bought, usable until expireTime (ms; 0 means for life).
 */
public class UserFeatureVO {
    private FeatureEnum feature;
    /**
     * Test for 0 before comparing with the current time. Otherwise a lifetime feature reads as
     * expired.
     */
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public long getExpireTime() {
        return expireTime;
    }
}

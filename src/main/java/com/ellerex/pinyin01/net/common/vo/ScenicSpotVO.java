/*
 * Implements Serializable, and every field here is an enum, a primitive or a String, so a whole
 * spot can be serialized as it is.
 */
package com.ellerex.pinyin01.net.common.vo;

import com.ellerex.pinyin01.net.common.dto.OpenTypeEnum;

import java.io.Serializable;

/**
 * A scenic spot shown by WebActivity42: how to open it, its place and its texts.
 */
public class ScenicSpotVO implements Serializable {
    private OpenTypeEnum openType;
    private boolean vip;
    /**
     * Latitude and longitude are primitive doubles, so a spot whose coordinates are never set
     * reads as 0.0, 0.0 rather than null.
     */
    private double latitude;
    private double longitude;
    private String panoId;
    private String url;
    private String poster;
    private String title;
    /**
     * tags is one plain string, not a list, and poster, title and url are likewise stored as
     * received.
     */
    private String tags;

    public OpenTypeEnum getOpenType() {
        return openType;
    }

    public boolean isVip() {
        return vip;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getPanoId() {
        return panoId;
    }

    public String getUrl() {
        return url;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }

    public String getTags() {
        return tags;
    }
}

/*
 * Public fields of one browsed spot, stored as JSON in the browse history list.
 */
package com.ellerex.pinyin01.entity;

//浏览过的景点
public class BrowseScenicSpotVOEntity {
    public boolean vip;
    public String url;
    public int openType;//0谷歌，1百度，2网址
    public String poster;
    public double latitude;
    public double longitude;
    public String title;
}

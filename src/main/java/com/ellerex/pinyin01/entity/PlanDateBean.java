/*
 * Immutable entry for one day of a study plan: display strings for the day of month and weekday,
 * plus the millisecond time of that day's midnight.
 */
package com.ellerex.pinyin01.entity;

//学习计划某一天的日期
public class PlanDateBean {
    private final String number;//几号
    private final String week;//星期
    private final long time;//当天0点的时间

    public PlanDateBean(String number, String week, long time) {
        this.number = number;
        this.week = week;
        this.time = time;
    }

    public String getNumber() {
        return number;
    }

    public String getWeek() {
        return week;
    }

    public long getTime() {
        return time;
    }
}

/*
 * Immutable pair of preformatted strings for one page of the plan: a full timestamp and a
 * year-month heading, in the patterns noted below.
 */
package com.ellerex.pinyin01.entity;

//学习计划某一页的时间
public class PlanTimeBean {
    private final String completeTime;//yyyy-MM-dd HH:mm
    private final String yearAndMonth;//yyyy年MM月

    public PlanTimeBean(String completeTime, String yearAndMonth) {
        this.completeTime = completeTime;
        this.yearAndMonth = yearAndMonth;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getYearAndMonth() {
        return yearAndMonth;
    }
}

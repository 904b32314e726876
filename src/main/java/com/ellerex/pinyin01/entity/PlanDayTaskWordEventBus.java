package com.ellerex.pinyin01.entity;

//每日学习字数已修改
public class PlanDayTaskWordEventBus {
}

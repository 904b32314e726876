package com.ellerex.pinyin01.entity;

//重新开始学习计划
public class RestartPlanEventBus {
}

package com.ellerex.pinyin01.entity;

//定位权限已授予，刷新位置
public class RefreshPositionEvent {
}

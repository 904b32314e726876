package com.ellerex.pinyin01.entity;

//关闭弹框
public class DismissDialogEventBus {
}

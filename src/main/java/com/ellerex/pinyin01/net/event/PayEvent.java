/*
 * Immutable: the success flag, the order number and the message are all set by the constructor and
 * are only read afterwards.
 */
package com.ellerex.pinyin01.net.event;

/**
 * Answer of the payment service for an order.
 */
public class PayEvent {
    private final boolean succeed;
    private final String orderNo;
    private final String msg;

    public PayEvent(boolean succeed, String orderNo, String msg) {
        this.succeed = succeed;
        this.orderNo = orderNo;
        this.msg = msg;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}

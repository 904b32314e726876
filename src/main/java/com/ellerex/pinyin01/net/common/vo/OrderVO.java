/*
 * Answer of createOrder and orderStatus: the order's number and its current payment status.
 */
package com.ellerex.pinyin01.net.common.vo;

import com.ellerex.pinyin01.net.constants.PayStatusEnum;

public class OrderVO {
    private String orderNo;
    private PayStatusEnum payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}

/*
 * Request for orderStatus, naming the order by its order number.
 */
package com.ellerex.pinyin01.net.common.dto;

import com.ellerex.pinyin01.net.BaseDto;

public class OrderStatusDto extends BaseDto {
    private final String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}

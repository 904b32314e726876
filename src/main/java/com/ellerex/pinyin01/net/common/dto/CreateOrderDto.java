/*
 * Request for createOrder: the product to buy and the payment channel, sent alongside whatever
 * BaseDto carries.
 */
package com.ellerex.pinyin01.net.common.dto;

import com.ellerex.pinyin01.net.BaseDto;
import com.ellerex.pinyin01.net.constants.PayTypeEnum;

public class CreateOrderDto extends BaseDto {
    private final String productId;
    private final PayTypeEnum payType;

    public CreateOrderDto(String productId, PayTypeEnum payType) {
        this.productId = productId;
        this.payType = payType;
    }
}

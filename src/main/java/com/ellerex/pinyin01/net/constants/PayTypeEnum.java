/*
 * Payment channel that a CreateOrderDto names when an order is created.
 */
package com.ellerex.pinyin01.net.constants;

public enum PayTypeEnum {
    WXPAY_APP, ALIPAY_APP
}

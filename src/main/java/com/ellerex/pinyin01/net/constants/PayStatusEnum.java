/*
 * States of an order's payment, as carried in OrderVO's payStatus.
 */
package com.ellerex.pinyin01.net.constants;

public enum PayStatusEnum {
    PENDING, PAID, CLOSED, REFUNDED
}

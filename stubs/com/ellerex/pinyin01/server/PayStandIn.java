package com.ellerex.pinyin01.server;

/**
 * Stand-in for the payment services (WeChat Pay, Alipay); package com.ellerex.pinyin01.server is
 * the stand-ins' own. It answers every order unpaid. Only a test's own call to
 * {@link #setAnswerPaid} makes it pay: the order then becomes PAID on {@link StandInServer}
 * through a Java call, as the payment service's notice to the app's server would.
 */
public final class PayStandIn {
    private static volatile boolean answerPaid;

    private PayStandIn() {
    }

    /**
     * For tests only: whether later payments go through (false at start).
     */
    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    /**
     * Pays the order; returns null when paid, else why not.
     */
    public static String pay(String orderNo) {
        if (!answerPaid) {
            return "支付未完成";
        }
        return StandInServer.markPaid(orderNo) ? null : "订单不存在或已支付";
    }
}

/*
 * Mutable and built by chaining, because each setter returns this, as in new
 * PayResultEvent().setSuccess(true).setResult(msg); fields left unset stay false and null.
 */
package com.ellerex.pinyin01.net.event;

/**
 * Outcome of an order as the server confirms it.
 */
public class PayResultEvent {
    private boolean success;
    private String result;

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}

/*
 * Posted once per NetManager.logNet call; success mirrors the response, and msg is the response's
 * message in either case.
 */
package com.ellerex.pinyin01.net.event;

/**
 * Result of a login.
 */
public class AutoLoginEvent {
    private final boolean success;
    private final String msg;

    public AutoLoginEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}

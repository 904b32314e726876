/*
 * Immutable pair of a success flag and a message, both set in the constructor and only read
 * afterwards through the getters.
 */
package com.ellerex.pinyin01.net.event;

/**
 * Result of deleting the account.
 */
public class DeleteUserEvent {
    private final boolean success;
    private final String msg;

    public DeleteUserEvent(boolean success, String msg) {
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

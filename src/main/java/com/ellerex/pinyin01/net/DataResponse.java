package com.ellerex.pinyin01.net;

/**
 * The server's answer: {"code":200,"msg":"...","data":...}; any other code is a failure whose
 * msg tells why.
 */
public class DataResponse<T> {
    private int code;
    private String msg;
    /**
     * May be null on failure. Check success() before using it.
     */
    private T data;

    static <T> DataResponse<T> failure(String msg) {
        DataResponse<T> response = new DataResponse<>();
        // -1 can never be 200, so an error made in the app always reads as a failure.
        response.code = -1;
        response.msg = msg;
        return response;
    }

    public boolean success() {
        return code == 200;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}

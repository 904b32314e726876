package com.ellerex.pinyin01.net;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Holds the paying screen and its WeChat API while the pay dialog is open.
 */
public class PayDao {
    /**
     * One shared instance. It keeps the Activity reference until it is set again.
     */
    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    /**
     * Returns this so setApi can be chained.
     */
    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public void setApi(IWXAPI api) {
        this.api = api;
    }
}

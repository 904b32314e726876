package com.ads.sdk.config;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the ad/config SDK's AppConfig (an outside service, not rebuilt; the app also knew
 * it as lib.kit.base.config, app.ads.lib.config and app.sdk.common.config.AppConfig). No ads are
 * open, events are not recorded, and payment is shown and required, as in an unpaid store.
 */
public class AppConfig {

    public static void init(Application application) {
    }

    public static boolean isAdOpen() {
        return false;
    }

    public static void recordEvent(Context context, String event, String value) {
    }

    public static boolean isVipRequired() {
        return true;
    }

    public static boolean isShowPay() {
        return true;
    }
}

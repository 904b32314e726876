package com.ads.sdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.ads.sdk.support.AdListener;

/**
 * Stand-in for the ad SDK's AdControl (an outside ad service, not rebuilt; the app also knew it as
 * app.ads.lib.AdControl). It shows no ad: the containers stay empty and a splash listener is told
 * at once that the ad is over.
 */
public class AdControl {
    /** Whether the user has rated the app; the splash screen sets it from its preferences. */
    public static boolean isGiveHaoping;

    public void showAd(ViewGroup container, Activity activity) {
    }

    public void showBannerAd(ViewGroup container, Activity activity) {
    }

    public void loadAd(ViewGroup container, Activity activity) {
    }

    public void showSplashAd(Activity activity, ViewGroup container, View skipView, AdListener listener) {
        listener.onAdFinish();
    }

    public void destroy() {
    }
}

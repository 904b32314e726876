package com.ads.sdk.support;

/** Stand-in for the ad SDK's splash ad listener (an outside ad service, not rebuilt). */
public interface AdListener {
    void onAdFinish();

    void onAdClick();

    void onAdFailed(String error);

    void onAdShow();

    void onAdTick(long countdown);
}

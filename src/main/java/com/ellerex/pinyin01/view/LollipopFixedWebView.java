/*
 * Only the two-argument constructor is declared, the one that layout inflation calls. The context
 * is swapped inside the super call, before WebView's own constructor runs.
 */
package com.ellerex.pinyin01.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 协议页面使用的 WebView。Android 5.0/5.1 的 WebView 在 AppCompat 的 Context 上创建会因资源找不到而崩溃，
 * 这两个版本改用一个新配置的 Context。
 */
public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    private static Context getFixedContext(Context context) {
        // API levels 21 and 22 are Android 5.0 and 5.1; from 23 on, the given context passes
        // through unchanged.
        if (Build.VERSION.SDK_INT >= 21 && Build.VERSION.SDK_INT < 23) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}

package com.ellerex.pinyin01.net;

import android.app.Application;

/**
 * Base application of the app; the net layer itself is set up by {@link CacheUtils#init}.
 */
public class NetApplication extends Application {
}

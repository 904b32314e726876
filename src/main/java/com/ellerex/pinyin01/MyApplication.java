package com.ellerex.pinyin01;

import android.content.Context;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.Utils;
import com.ads.sdk.config.AppConfig;
import common.kit.app.tools.AppUtils;
import app.util.SharedPrefs;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.ellerex.pinyin01.entity.splite.FruitsLite;
import com.ellerex.pinyin01.entity.splite.TextLite;
import com.ellerex.pinyin01.entity.splite.VegetableLite;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.NetApplication;

import org.litepal.LitePal;

/**
 * The application object. On create it publishes itself through a static instance and initialises
 * the app's libraries in a fixed order.
 */
public class MyApplication extends NetApplication {
    public static MyApplication instance;
    public VegetableLite vegetableLite;
    public FruitsLite fruitsLite;
    public TextLite textLite;

    /**
     * Returns null until onCreate has run. Callers in that window, such as code run from
     * attachBaseContext, must not depend on it.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called right after super, before onCreate, so that classes in secondary dex files can
        // load before any initialisation code touches them.
        MultiDex.install(this);
    }
    /**
     * 初始化友盟组件
     */
    public void initUmeng() {
        // If the manifest meta-data is absent, the channel passed on is an empty string. Only the
        // exact value "360" is renamed, to "c360".
        String channel = AppUtils.getMetaData(this, "UMENG_CHANNEL");
        if("360".equals(channel)){
            channel ="c360";
        }
        // Called by SplashActivity once the user has agreed to the privacy policy, never before.
        UMConfigure.init(this.getApplicationContext(), AppUtils.getMetaData(this, "UMENG_APPKEY"),channel , 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        //关闭日志打印
        UMConfigure.setLogEnabled(false);
    }

    public final void setupStrictMode() {
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        // The policy is built and applied before detectFileUriExposure is called on the builder.
        // That setting is therefore not part of the policy in effect; the builder would need to be
        // rebuilt and set again for it to apply.
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            builder.detectFileUriExposure();
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // instance is assigned before any initialiser runs, so the libraries below can already
        // reach the application through getInstance.
        instance = this;
        Utils.init(this);
        CacheUtils.init(this);
        AppConfig.init(this);
        // The StrictMode VM policy is replaced here, after Utils, CacheUtils and AppConfig
        // have initialised.
        this.setupStrictMode();
        SharedPrefs.init(this);
        // Umeng's pre-initialisation collects nothing; initUmeng starts it after consent.
        UMConfigure.preInit(this, AppUtils.getMetaData(this, "UMENG_APPKEY"), AppUtils.getMetaData(this, "UMENG_CHANNEL"));
        // LitePal is initialised last, so no database access through LitePal can happen in any of
        // the initialisers above.
        LitePal.initialize(this);
    }
}

/*
 * Runs the launch screen. On first run it asks for privacy-policy consent and closes if the user
 * refuses. Otherwise it starts a silent login and seeds local content off the main thread, then
 * loads a splash ad or skips it. Every route to the main screen goes through mHandler, which calls
 * startActivity for any message it receives. A 7-second message 2 acts as a fallback, and onAdShow
 * cancels it. The isOnStop and isToMain flags hold back a jump that arrives while the screen is
 * stopped until onResume, and isClickAd changes what ad completion and resuming do after the user
 * taps the ad.
 */
package com.ellerex.pinyin01.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.ads.sdk.AdControl;
import com.ads.sdk.config.AppConfig;
import com.ads.sdk.support.AdListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import common.kit.app.tools.AppUtils;
import app.util.ClickThrottle;
import app.util.ContentLoader;
import app.util.MathProblemLoader;
import app.util.PoemSeeder;
import app.util.SpellDataLoader;

import com.bumptech.glide.Priority;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.MyApplication;
import com.ellerex.pinyin01.databinding.ActivitySplLaunchBinding;
import com.ellerex.pinyin01.dialog.HttpDialog;
import com.ellerex.pinyin01.net.AppExecutors;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.InterfaceManager.LoginNet;
import com.ellerex.pinyin01.net.NetManager;
import com.ellerex.pinyin01.net.event.AutoLoginEvent;
import app.util.SharedPrefs;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {
    // 加载状态锁，防止重复加载广告
    private final AtomicBoolean isLoading = new AtomicBoolean(false);
    private HttpDialog privacyPolicyDialog;
    /**
     * Once true, onAdFinish re-arms the 7-second fallback instead of jumping, and every later
     * onResume calls jumpDelay.
     */
    private boolean isClickAd = false;
    public boolean isOnStop = false;
    /**
     * Counts onAdFailed calls and is never reset. The ad is requested once, then retried on
     * failures 1 to 3, and the fourth failure jumps, so there are at most four requests.
     */
    private int failCount;
    /**
     * Records that a jump was requested, so onResume can finish it if it arrived while the screen
     * was stopped.
     */
    private boolean isToMain = false;

    @Override
    public int getImmersionTag() {
        return 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires requestWindowFeature before any content is set, so the window feature
        // and full-screen flags come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .transparentStatusBar()//透明状态栏
                .navigationBarEnable(false)
                .init();
        initIcon();
        viewBinding.tvAppName.setText(AppUtils.getAppName(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        if (null != event) {
            event.isSuccess();
        }
    }

    @Override
    public void init() {
        // The cast expects a stored Boolean. The false default means a fresh install shows the
        // consent dialog instead of going to initAll.
        boolean isReadPrivacy = (boolean) SharedPrefs.getPref("isReadPrivacy", false);
        if (!isReadPrivacy) {
            showPrivacyDialog();
        } else {
            initAll();
        }
    }


    /**
     * 加载广告
     */
    private void loadSplashAd() {
        //开屏统计记录一次
        AppConfig.recordEvent(this, "learn", "PINYIN_SHIZI");
        // loadSplashAd runs on a worker thread, so the ad call and jumpDelay are posted to the UI
        // thread, where the splash container view lives.
        runOnUiThread(new Runnable() {
            public void run() {
                if (AppConfig.isAdOpen()) {//第三方广告加载
                    adControl.showSplashAd(SplashActivity.this, viewBinding.splashContainer, null, listener);
                } else {//无广告跳过逻辑
                    jumpDelay();
                }
            }
        });
        isLoading.set(false);
    }

    private void initAds() {
        // Returns early while a load is marked in progress.
        if (isLoading.get()) return;
        isLoading.set(true);
        //Bugly
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //子线程加载广告
        new Thread(() -> {
            loadSplashAd();
        }).start();
    }

    /**
     * 初始化任务并开启广告
     */
    private void initAll() {
        // This is the timeout. handleMessage ignores the message code, so message 2 jumps just as
        // message 1 does. It is armed before data loading starts, so a slow seed or ad still moves
        // on after 7 seconds.
        mHandler.sendEmptyMessageDelayed(2, 7000);//超过7秒直接跳过广告
        MyApplication.getInstance().initUmeng();
        initSql();//数据处理
        autoLogin();//登录
    }

    /**
     * 初始化icon
     **/
    private void initIcon() {
        int id = AppUtils.getAppIcon(this);
        // The corner radius of 15 is in pixels, and the high priority puts the icon ahead of other
        // Glide loads.
        RequestOptions options = new RequestOptions()
                .centerCrop().priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(15));

        Glide.with(this).load(id).apply(options).into(viewBinding.gameIcon);
    }

    /**
     * 静默登录
     *
     */
    private void autoLogin() {
        // An empty cached user name means no saved account, so only configs are fetched. Otherwise
        // the cached name and password log in silently.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            NetManager.logNet(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword());
        }
    }

    /**
     * 初始化本地数据
     */
    private void initSql() {
        // The loaders run off the main thread because they read and seed local database content;
        // the ads start after them, so the jump to the main screen normally comes after the tables
        // are filled (the 7-second fallback can still come first).
        AppExecutors.runNetworkIO(() -> {
            initSupportData();
            initAds();// 初始化广告
        });
    }

    private void initSupportData() {
        ContentLoader.loadLearnData(this);
        ContentLoader.loadVegetableData(this);
        ContentLoader.loadFruitsData(this);
        SpellDataLoader.initSpellData(this);
        MathProblemLoader.seedDatabase();
        PoemSeeder.seedDatabaseIfEmpty();
    }

    private void jumpDelay() {
        AdControl.isGiveHaoping = getSharedPreferences("userinfo", Context.MODE_PRIVATE).getBoolean("ISGiveHaoping", false);
        // Message 1 is sent only when ClickThrottle.allowClick() returns true. When it returns
        // false, this call sends nothing, and any pending 7-second message is what moves on.
        if (ClickThrottle.allowClick())
            mHandler.sendEmptyMessage(1);
    }


    /**
     * 第一次使用 弹出合规弹框
     */
    private void showPrivacyDialog() {
        privacyPolicyDialog = HttpDialog.newInstance();
        privacyPolicyDialog.setDialog(new HttpDialog.HttpCallback() {
            @Override
            public void onAgreed() {
                // Consent is stored before initAll, so later launches skip the dialog and init
                // calls initAll directly.
                SharedPrefs.putPref("isReadPrivacy", true);
                initAll();
            }

            @Override
            public void onRefused() {
                // Nothing is stored on refusal, so the dialog appears again on the next launch.
                finish();
            }
        });
        privacyPolicyDialog.show(getSupportFragmentManager(), "HttpDialog");
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }


    private void startActivity() {
        // The flag is set even while stopped, so onResume can retry the jump. When not stopped,
        // MainActivity starts and the splash finishes so Back does not return to it.
        isToMain = true;

        if (isOnStop) return;
        Intent intent = new Intent(SplashActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        isOnStop = false;
        if (isToMain) {
            startActivity();
        } else {
            // After the user taps the ad and comes back, the splash moves on through jumpDelay.
            if (isClickAd) {
                jumpDelay();
            }
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        isOnStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(1);
        mHandler.removeMessages(2);
        // Passing null clears every pending message and runnable, so no jump fires after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }

    public AdListener listener = new AdListener() {
        @Override
        public void onAdFinish() { // 广告结束
            if (!isClickAd) {
                jumpDelay();
            } else {
                // After a tap, finishing only re-arms the fallback, and the user's return through
                // onResume triggers the jump.
                mHandler.sendEmptyMessageDelayed(2, 7000);
            }

        }

        @Override
        public void onAdClick() { // 用户点击广告
            Log.i("RSplashActivity", "onAdClick");
            isClickAd = true;
        }

        @Override
        public void onAdFailed(String error) { // 失败回调
            failCount++;
            // Example: failures 1, 2 and 3 each request the ad again, and failure 4 gives up and
            // jumps.
            if (failCount > 3) {
                jumpDelay();
            } else {
                adControl.showSplashAd(SplashActivity.this, viewBinding.splashContainer, null, listener);
            }

        }

        @Override
        public void onAdShow() { //splash画面展示成功
            // A visible ad cancels the timeout, so from here only ad callbacks or onResume lead to
            // the main screen.
            mHandler.removeMessages(2);
        }

        @Override
        public void onAdTick(long countdown) { // 间隔回调

        }
    };

    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Every message leads to startActivity, whatever its code.
            startActivity();
        }
    };
}

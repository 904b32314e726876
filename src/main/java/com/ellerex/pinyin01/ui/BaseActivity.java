/*
 * Base for screens built on a data-binding layout. onCreate applies a status bar style, binds the
 * layout id from initContentView, creates an AdControl and registers with EventBus when the
 * subclass asks, then calls init; onDestroy undoes these. It also keeps one loading dialog and
 * offers checks that show dialogs. isPermiss checks GPS and offers a route through location
 * settings back to a permission request and a RefreshPositionEvent. loginOrVip checks for a login
 * and paid access.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ads.sdk.AdControl;
import com.ads.sdk.config.AppConfig;
import app.dialog.VipPayDialog;
import app.util.LocationPermission;
import app.util.LocationUtil;
import app.util.Permissions;

import com.mylhyl.circledialog.CircleDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.dialog.DialogVipHint;
import com.ellerex.pinyin01.dialog.PublicDialog;
import com.ellerex.pinyin01.entity.IDialogCallBack;
import com.ellerex.pinyin01.entity.RefreshPositionEvent;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.constants.FeatureEnum;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:基类
 * Base screen that binds a layout, optionally owns an AdControl and an event-bus registration,
 * and offers loading, GPS and login/VIP checks.
 */

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in onCreate before init runs, so subclasses can use it from init onward.
     */
    public V viewBinding;
    /**
     * Holds the latest loading dialog; it stays set after dismissing until destroyProgress clears
     * it.
     */
    private BaseCircleDialog circleDialog;
    /**
     * Null unless isUserADControl returns true; subclasses that return true can use it in init and
     * onResume.
     */
    public AdControl adControl;


    private void onBackClicked(View view) {
        finish();
    }

    /**
     * Request code 9007 links the return from the system location settings to the case in
     * onActivityResult that asks for location permission.
     */
    private boolean openLocationSettings(View view) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, 9007);
        return true;
    }


    /**
     * Opened from the VIP hint dialog's callback in loginOrVip.
     */
    private void showVipDialog(String type) {
        VipPayDialog vipPayDialog = new VipPayDialog(this);
        vipPayDialog.show();

    }

    /**
     * 自定义沉浸式状态模式
     *
     * @param style 样式标签
     */
    private void setImmersion(int style) {
        // Tags 0 and 2 to 7 each set a status bar look; any other value, such as 1, leaves the bar
        // untouched. Only 4 and 7 give a solid colour with fitsSystemWindows(true), so content
        // sits below the bar; the others use a transparent bar.
        if (style == 0) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .transparentStatusBar()  //透明状态栏
                    .fitsSystemWindows(false)
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .init();
        } else if (style == 2) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false)
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .init();
        } else if (style == 3) {
            ImmersionBar.with(this)
                    .transparentStatusBar()
                    .statusBarDarkFont(false, 0f)
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .init();
        } else if (style == 4) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bgf8)
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .fitsSystemWindows(true)
                    .init();
        } else if (style == 5) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .transparentStatusBar()  //透明状态栏
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .init();
        } else if (style == 6) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .transparentStatusBar()  //透明状态栏
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .init();
        } else if (style == 7) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true, 0.2f)
                    .statusBarColor(R.color.color_bg)
                    .fitsSystemWindows(true)
                    .navigationBarEnable(false)//是否可以修改导航栏颜色
                    .init();
        }

    }

    /**
     * 销毁进度
     */
    public void destroyProgress() {
        hideLoadDialog();
        // Dropping the reference after dismissing means no dialog is held once the screen is
        // destroyed.
        circleDialog = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //stateBar
        setImmersion(getImmersionTag());
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        //广告控制
        if (isUserADControl()) {
            adControl = new AdControl();
        }
        // 注册
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            // isRegistered prevents a second registration of the same object, which EventBus
            // rejects with an exception.
            EventBus.getDefault().register(this);
        }
        // init runs last, so subclass code there sees viewBinding, adControl and any EventBus
        // registration already in place.
        init();
    }

    //加载
    public void showLoadDialog(boolean transparent) {
        // Only the latest dialog is kept, so one still showing is closed first.
        hideLoadDialog();
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        // With transparent set to true the user can close the dialog with back or an outside tap;
        // with false it stays until hideLoadDialog.
        builder.setCanceledOnTouchOutside(transparent);
        builder.setCancelable(transparent);
        builder.setProgressText("努力加载中");
        builder.setProgressStyle(1);
        circleDialog = builder.show(getSupportFragmentManager());
    }

    public void hideLoadDialog() {
        // Does nothing when no dialog has been shown yet.
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }


    /**
     * Hook: return true to have onCreate register and onDestroy unregister this activity on the
     * default EventBus.
     */
    public boolean isUserEvent() {
        return false;
    }

    /**
     * Activity中setContentView
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 是否需要添加广告控制
     */
    public boolean isUserADControl() {
        return false;
    }

    /**
     * 处理逻辑事宜
     */
    public abstract void init();

    /**
     * 设置沉浸式状态栏标签
     */
    public int getImmersionTag() {
        // Default tag 0: dark status bar text over a transparent bar, with content drawn beneath
        // it.
        return 0;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //自动销毁自定义的ProgressDialog
        destroyProgress();

        // Releases the ad control only if onCreate created one.
        if (adControl != null) {
            adControl.destroy();
        }
        // 反注册
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            // isUserEvent is asked again here, so it must give the same answer as in onCreate for
            // the registration to be undone.
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 自定义标题中的点击事件
     *
     * @param mTitle 标题文字
     */
    public void getCustomTitle(String mTitle) {
        TextView title = findViewById(R.id.mTitle);
        ImageView imgMenu = findViewById(R.id.imgClickFinish);
        // Both views are optional; a layout without mTitle or imgClickFinish skips that part, and
        // the back icon finishes the activity.
        if (null != title) {
            title.setText(mTitle);
        }
        if (null != imgMenu) {
            imgMenu.setOnClickListener(v -> onBackClicked(v));
        }
    }


    //权限判断
    public boolean isPermiss() {

        // Below Android 6.0 (API 23) the GPS test is skipped and the result is true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtil.isGpsEnabled(this)) {
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setTitle("提示");
                builder.configDialog(params -> {
                    params.isDimEnabled = true;
                });
                builder.setWidth(0.8f);
                builder.setText("您的GPS未打开，某些功能不能使用，请打开GPS");
                builder.setNegative("暂不", null);
                builder.setPositive("打开", view ->
                        openLocationSettings(view));
                // The dialog is shown and false is returned at once, without waiting for the
                // user's choice. Choosing 打开 opens location settings with request code 9007.
                builder.show(getSupportFragmentManager());
                return false;
            }
        }
        return true;
    }

    //GPS是否打开判断，不弹提示
    public boolean isPermiss2() {

        // Same GPS test as isPermiss, but no dialog is shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!LocationUtil.isGpsEnabled(this)) {
                return false;
            }
        }
        return true;
    }

    //检测是否有权限
    public boolean loginOrVip() {

        // Checks run in order. With no stored user name, the login prompt (PublicDialog type 7) is
        // shown and false is returned. Next, if the PINYIN_SHIZI feature can be used, the result
        // is true. Next, if the app config or cached state requires payment, the VIP hint is shown
        // and false is returned. Otherwise the result is true.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            PublicDialog mDialog = PublicDialog.newInstance(7);
            mDialog.setCallback(new IDialogCallBack() {
                @Override
                public void ok(String value) {
                    // Confirming the prompt opens LoginDH19Activity; the caller has already
                    // received false by then.
                    BaseActivity.this.startActivity(new Intent(BaseActivity.this, LoginDH19Activity.class));
                }
            });
            mDialog.show(getSupportFragmentManager(), "PublicDialog");
            return false;
        } else if (CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI)) {
            return true;
        } else if (AppConfig.isVipRequired() || CacheUtils.isNeedPay()) {
            DialogVipHint dialogVipHint = DialogVipHint.newInstance();
            // The hint's callback opens the pay dialog.
            dialogVipHint.setCallback(value -> showVipDialog(value));
            dialogVipHint.show(getSupportFragmentManager(), "DialogVipHint");
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so leaving location settings by any path leads to the
        // permission request.
        switch (requestCode) {
            //地理位置 9007
            case 9007:
                LocationPermission.requestLocationPermission(this, LocationPermission.locationPermissionName,
                        Permissions.LOCATION_PERMISSIONS, new LocationPermission.LocationCallback() {

                            @Override
                            public void onGranted() {
                                // A granted permission is announced with a RefreshPositionEvent on
                                // the default EventBus.
                                RefreshPositionEvent event = new RefreshPositionEvent();
                                EventBus.getDefault().post(event);
                            }

                            @Override
                            public void onDenied() {
                            }
                        });


                break;
        }

    }

}

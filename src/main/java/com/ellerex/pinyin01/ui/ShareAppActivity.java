/*
 * Share screen that shows a 150 dp rounded QR code of the app download link and shares the app
 * from a button. The QR text comes from the app_download_url config, falling back to AppUtils'
 * default URL. The share action reads the same key with an empty default. So when the config has
 * no URL, the QR still shows the fallback link but sharing takes the without-URL path.
 */
package com.ellerex.pinyin01.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import common.kit.app.tools.AppUtils;
import app.util.QrCodeUtil;
import common.lib.base.util.ShareUtil;
import com.blankj.utilcode.util.SizeUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityShareAppBinding;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.view.GlideRectRound;

public class ShareAppActivity extends BaseActivity<ActivityShareAppBinding> {

    private void shareApp() {
        // The choice between ShareUtil's two variants depends only on whether this config value is
        // empty.
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        if (TextUtils.isEmpty(url)) {
            ShareUtil.shareWithoutUrl(this);
        }else {
            ShareUtil.shareWithUrl(this);
        }
    }

    private void onShareClick(View view) {
        shareApp();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_share_app;
    }

    @Override
    public void init() {
        this.getCustomTitle("分享");
        String downUrl = CacheUtils.getLoginData().getConfig("app_download_url", AppUtils.getDefaultDownloadUrl(this));
        // Converts 150 dp to pixels for both width and height, so the bitmap matches that size on
        // any screen density.
        Bitmap qrCode = QrCodeUtil.createQrCode(downUrl, SizeUtils.dp2px(150.0f), SizeUtils.dp2px(150.0f), null);
        // Glide loads the in-memory bitmap and applies GlideRectRound with 12 before showing it in
        // ivIcon.
        Glide.with(this).load(qrCode).transform(new GlideRectRound(this, 12)).into(viewBinding.ivIcon);

        this.viewBinding.btnShared.setOnClickListener(v -> onShareClick(v));
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}

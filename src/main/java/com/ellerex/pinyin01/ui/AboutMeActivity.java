/*
 * Shows the about screen: a title, the app icon with rounded corners, the app name and a version
 * label. An ad is shown in adContainer each time the screen resumes.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import common.kit.app.tools.AppUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.bumptech.glide.Priority;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityAboutMeBinding;

public class AboutMeActivity extends BaseActivity<ActivityAboutMeBinding> {
    @Override
    public void init() {
        getCustomTitle("关于我们");

        int appIcon = AppUtils.getAppIcon(this);
        RequestOptions requestOptions = new RequestOptions()
                .centerCrop()
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RoundedCorners(15));
        // Glide loads the icon resource id into ivIcon, crops it to the centre and rounds the
        // corners by 15 pixels.
        Glide.with(this).load(appIcon).apply(requestOptions).into(viewBinding.ivIcon);


        viewBinding.tvAppName.setText(AppUtils.getAppName(this));
        showVersion();
    }

    private void showVersion() {
        // The label is written only when getAppIcon returns a non-zero id; otherwise tvVersion is
        // left as it is.
        if (AppUtils.getAppIcon(this) != 0) {
            viewBinding.tvVersion.setText("V1.1");
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_about_me;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adControl is non-null here only because isUserADControl returns true, which makes the
        // base onCreate create it.
        adControl.showAd(viewBinding.adContainer, this);
    }
}

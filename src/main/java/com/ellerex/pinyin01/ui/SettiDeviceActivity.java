/*
 * Toggles four map options held in SettingConfig: rotate, overlook, zoom gestures and traffic.
 * Each row click writes the negated value and then reads it back to pick the checked or unchecked
 * icon, so the icon shows what SettingConfig returns after the write. init wires the rotate and
 * traffic rows, then setSwitchs paints all four starting icons and wires the zoom and overlook
 * rows. Destroying the screen posts a DismissDialogEventBus.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityDeviceSettingBinding;
import com.ellerex.pinyin01.entity.DismissDialogEventBus;
import com.ellerex.pinyin01.entity.SettingConfig;

import org.greenrobot.eventbus.EventBus;

public class SettiDeviceActivity extends BaseActivity<ActivityDeviceSettingBinding> implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Only registers the rotate click handler; the starting rotate icon is painted later in
     * setSwitchs.
     */
    private void setRotate() {
        viewBinding.linRotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the getter again after the setter instead of reusing the negated value, so
                // the icon follows the stored state.
                SettingConfig.setRotateEnable(!SettingConfig.isRotateEnable());
                viewBinding.ivRotate.setImageResource(SettingConfig.isRotateEnable() ?
                        R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);
            }
        });
    }

    /**
     * Paints the starting icon for all four options from SettingConfig, because the click handlers
     * change icons only after a tap.
     */
    private void setSwitchs() {
        viewBinding.ivOverlook.setImageResource(SettingConfig.isOverlookEnable() ?
                R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);

        viewBinding.linZoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingConfig.setZoomGesturesEnabled(!SettingConfig.isZoomGesturesEnabled());
                viewBinding.ivZoom.setImageResource(SettingConfig.isZoomGesturesEnabled() ?
                        R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);
            }
        });
        viewBinding.ivZoom.setImageResource(SettingConfig.isZoomGesturesEnabled() ?
                R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);
        viewBinding.ivTraffic.setImageResource(SettingConfig.isTrafficEnable() ?
                R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);
        // The condition is inverted, but the mapping is the same: enabled gives
        // checkbox_s_set_209.
        viewBinding.ivRotate.setImageResource(!SettingConfig.isRotateEnable() ?
                R.mipmap.checkbox_n_set_209 : R.mipmap.checkbox_s_set_209);
        viewBinding.linOverlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setOverlookEnable(!SettingConfig.isOverlookEnable());
                viewBinding.ivOverlook.setImageResource(SettingConfig.isOverlookEnable() ?
                        R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);

            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_device_setting;
    }

    @Override
    public void init() {
        getCustomTitle("地图设置");
        setRotate();
        viewBinding.linTraffic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingConfig.setTrafficEnable(!SettingConfig.isTrafficEnable());
                viewBinding.ivTraffic.setImageResource(SettingConfig.isTrafficEnable() ?
                        R.mipmap.checkbox_s_set_209 : R.mipmap.checkbox_n_set_209);

            }
        });
        // Runs after the rotate and traffic handlers are registered; the order does not matter,
        // because handlers act only on taps.
        setSwitchs();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {

        }
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so subscribers hear of every destruction of this screen,
        // however it was closed.
        EventBus.getDefault().post(new DismissDialogEventBus());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Finds the ad container by id and casts it, so the layout's adLinearLayout must be a
        // LinearLayout.
        adControl.showAd((LinearLayout) findViewById(R.id.adLinearLayout), this);
    }
}

/*
 * Base for fragments with a data-binding layout. The root view, binding and optional AdControl are
 * built on the first onCreateView and reused each time the view is created again. init runs on
 * every onViewCreated. EventBus registration is optional, and onDestroy dismisses the loading
 * dialog, releases the ad control and unregisters.
 */
package com.ellerex.pinyin01.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.ads.sdk.AdControl;

import com.mylhyl.circledialog.CircleDialog;

import com.mylhyl.circledialog.BaseCircleDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * desc:基类
 * Base fragment that keeps one root view across view recreation, so the binding and adControl
 * are built once per fragment instance.
 */

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    public V viewBinding;
    /**
     * Lives as long as the fragment rather than its view, which is why onDestroy, not
     * onDestroyView, releases what was built with it.
     */
    public View rootView;
    public Context context;
    public AdControl adControl;
    public BaseCircleDialog circleDialog;

    /**
     * 销毁进度
     */
    public void destroyProgress() {
        hideLoadDialog();
    }

    /**
     * 加载层
     */
    public void showLoadDialog(boolean transparent) {
        CircleDialog.Builder builder = new CircleDialog.Builder();
        builder.setWidth(0.5f);
        builder.setCanceledOnTouchOutside(transparent);
        builder.setCancelable(transparent);
        builder.setProgressText("努力加载中");
        builder.setProgressStyle(1);
        // Uses the child fragment manager. A dialog already showing is not closed first, and
        // circleDialog then refers to the newest one.
        circleDialog = builder.show(getChildFragmentManager());
    }

    //隐藏
    public void hideLoadDialog() {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        if (rootView != null) {
            // A view can have only one parent, so the reused root is detached from its old
            // container before it is returned again.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(initContentView(inflater, container, savedInstanceState), container, false);
            viewBinding = DataBindingUtil.bind(rootView);
            //广告控制
            if (isUserADControl()) {
                adControl = new AdControl();
            }
        }
        // 注册
        if (isUserEvent() && !EventBus.getDefault().isRegistered(this)) {
            // This is checked on each view creation; isRegistered stops the later passes from
            // registering twice.
            EventBus.getDefault().register(this);
        }

        context = this.getContext();
        return viewBinding.getRoot();

    }

    public boolean isUserEvent() {
        return false;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after every view creation, including reuse of rootView, so code in init may run
        // more than once per fragment.
        init();
    }


    /**
     * 是否需要添加广告控制
     */
    public boolean isUserADControl() {
        return false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //自动销毁自定义的ProgressDialog
        destroyProgress();
        if (adControl != null) {
            adControl.destroy();
            // Reset after destroy so the fragment keeps no released ad control.
            adControl = null;
        }
        // 反注册
        if (isUserEvent() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Fragment中setContentView
     */
    public abstract int initContentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                        @Nullable Bundle savedInstanceState);


    /**
     * 初始数据
     */
    public void init() {
    }

}

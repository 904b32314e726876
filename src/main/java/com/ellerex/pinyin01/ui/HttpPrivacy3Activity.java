/*
 * Shows one of three agreement pages in a WebView, chosen by the type extra that startIntent sets:
 * a bundled asset page, a remote privacy page, or a membership agreement. The last two pass the
 * app name, company and contact in the query. Before loading, init exposes those three values to
 * page scripts through AppInfoBridge under the name DuanZiObject and turns on JavaScript and DOM
 * storage.
 */
package com.ellerex.pinyin01.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import common.kit.app.tools.AppUtils;
import app.util.UiUtils;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityPrivacyBinding;
import com.ellerex.pinyin01.view.LollipopFixedWebView;

/**
 * 网页浏览
 */
public class HttpPrivacy3Activity extends BaseActivity<ActivityPrivacyBinding> {

    /**
     * Values other than 1, 2 and 123123 leave the WebView empty and the title unset by init.
     */
    private int type = 1; //1用户协议，2隐私政策，123123会员服务协议

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    public static class AppInfoBridge{
        public String appName;
        public String kefuQQ;
        public String company;

        public AppInfoBridge(Context context,String appName,String company,String kefuQQ){
            this.appName=appName;
            this.kefuQQ=kefuQQ;
            this.company=company;
        }

        @JavascriptInterface
        public String getAppName(){
            return this.appName;
        }

        @JavascriptInterface
        public String getCompany(){
            return this.company;
        }

        @JavascriptInterface
        public String getKefuQQ(){
            return this.kefuQQ;
        }
    }

    public static void startIntent(Context context, int type) {
        Intent intent = new Intent(context, HttpPrivacy3Activity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        /* 上一级页面传入打开模式 */
        if (getIntent() != null) {
            // Falls back to 1, the user agreement, when the extra is absent.
            type = getIntent().getIntExtra("type", 1);

        }

        //获取WebView
        WebView webView = (LollipopFixedWebView) findViewById(R.id.webView);

        // Added before loadUrl because an added interface becomes visible to scripts from the next
        // page load.
        webView.addJavascriptInterface(new AppInfoBridge(this,AppUtils.getAppName(this),AppUtils.getMetaData(this, "COMPANY_NAME"),AppUtils.getMetaData(this, "KEFU_QQ")),
                "DuanZiObject");
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        //设置 布局算法
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 开启 概览模式、数据库、定位和 DOM storage API 功能
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // Removing an interface name that was never added has no effect.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        //WebView加载web资源
        if (type == 1) {
            getCustomTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        } else if (type == 2) {
            getCustomTitle("隐私政策");
            // Values are concatenated as they are; replace strips every "QQ" from the contact, so
            // QQ123 becomes 123.
            webView.loadUrl("http://privacy.publisher.example/pinyin.html?n=" + UiUtils.getAppName() + "&gs=" + UiUtils.getMetaData("COMPANY_NAME") + "&qq=" + UiUtils.getMetaData("KEFU_QQ").replace("QQ", ""));
        } else if (type == 123123) {
            getCustomTitle("会员服务协议");
            // Fills the three %s in order with app name, company and contact; the field below is
            // set at construction, before init runs.
            webView.loadUrl(String.format(agreementUrlFormat,AppUtils.getAppName(this),AppUtils.getMetaData(this, "COMPANY_NAME"),AppUtils.getMetaData(this, "KEFU_QQ")));
        }
    }

    private String agreementUrlFormat = "http://privacy.vendor.example/vip_agreement.html?n=%s&gs=%s&qq=%s";

    @Override
    public void onResume() {
        super.onResume();
        adControl.showBannerAd(viewBinding.bannerContainer, this);
    }
}

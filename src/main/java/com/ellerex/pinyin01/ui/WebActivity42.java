/*
 * Shows a web page or map panorama for a ScenicSpotVO, or for a bare url and title pair, in an
 * AgentWeb view, and records each opened spot through ListCacheConfig. init reads the intent
 * extras, works out the URL and title, and then initView2 builds the AgentWeb and loads that URL.
 * Once a page starts loading, mHandler re-runs hideLogoProcess every 50 ms until the activity is
 * destroyed. Each pass injects javascript: URLs that set display to none on page elements chosen
 * by the spot's open type. The WebViewClient also cancels navigations to map-client schemes and to
 * the app-store links listed in interecptUrl.
 */
package com.ellerex.pinyin01.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.util.PanoramaUtils;

import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebViewClient;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityWebBinding;
import com.ellerex.pinyin01.entity.BrowseScenicSpotVOEntity;
import com.ellerex.pinyin01.entity.ListCacheConfig;
import com.ellerex.pinyin01.net.common.dto.OpenTypeEnum;
import com.ellerex.pinyin01.net.common.vo.ScenicSpotVO;
import app.util.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class WebActivity42 extends BaseActivity<ActivityWebBinding> implements View.OnClickListener{

    /**
     * Built in initView2 and used by every hide method and by the navigation filter; onDestroy
     * destroys it.
     */
    private AgentWeb mAgentWeb;
    /**
     * Null when the activity is started through the url/title startMe, in which case
     * hideLogoProcess hides nothing; it is also written back from saved state.
     */
    private ScenicSpotVO scenicSpotVO;
    private static final int EVENT_HIDE_LOGO = 1;
    private String url;
    // 每 50ms 重复隐藏页面上的 logo
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {

        // Each message does one hiding pass and then posts the next, so a single message chain
        // keeps repeating; onPageStarted only starts a chain when none is pending, and onDestroy
        // ends it by clearing all messages.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            hideLogoProcess();
            sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
        }
    };

    /**
     * Google panoramas get hideGoogleLogo; BAIDU, URL and any other open type all go to
     * hideVRLogo.
     */
    private void hideLogoProcess() {
        if (scenicSpotVO != null) {
            if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                hideGoogleLogo();
            } else {
                hideVRLogo();
            }
        }
    }

    /**
     * As in the other hide methods, the first load defines a global function in the page and the
     * second load calls it; if no element matches, indexing [0] throws inside the page script,
     * nothing is hidden, and the next 50 ms pass tries again.
     */
    private void hideAd() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideAd() {var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');adDiv[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideAd()");
    }

    /**
     * Loops over every match, so zero matches simply hides nothing instead of throwing.
     */
    private void hideTop() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');"
                        + "for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideTop()");
    }

    private void hideBottom() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideBottom()");
    }

    private void hideRight() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideRight()");
    }

    private void hideLogo() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
    }

    private void closeMusic() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function closeMusic() {var btnRight = document.getElementsByClassName('icon_icon_2qVimu');btnRight[1].click()}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:closeMusic()");
    }

    /**
     * Defines and calls three functions in turn; the first loops over all matches, while the other
     * two touch only the first match.
     */
    private void hideGoogleLogo() {
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleBottom()");
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('gm-iv-address');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideGoogleTop()");
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideQQSearch()");
    }

    private void hideVRLogo() {

        mAgentWeb.getWebCreator().getWebView().loadUrl(
                "javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo inner');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl(
                "javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street');adDiv[0].style.display='none'}");
        mAgentWeb.getWebCreator().getWebView().loadUrl(
                "javascript:function hideLogo() {var adDiv = document.getElementsByClassName('pano-logo street up');adDiv[0].style.display='none'}");

        // Defines hideLogo for the pano-logo class and calls it at once; the later hideLogo() call
        // replaces that global with another definition, so this call must stay before it.
        mAgentWeb.getUrlLoader().loadUrl(
                "javascript:function hideLogo() {var btnRight = document.getElementsByClassName('pano-logo');btnRight[0].style.display='none'}");
        mAgentWeb.getUrlLoader().loadUrl("javascript:hideLogo()");
        hideAd();
        hideBottom();
        hideLogo();
        hideTop();
    }

    // 拦截跳转到百度地图客户端或应用商店的链接
    private boolean interecptUrl(String url) {
        if (url == null) {
            return true;
        }
        List<String> jumpBaiduApp = new ArrayList();
        jumpBaiduApp.add("https://map.baidu.com/zt/client/index");
        jumpBaiduApp.add("http://map.baidu.com/zt/client/index");
        jumpBaiduApp.add("https://itunes.apple.com/cn/app/");
        jumpBaiduApp.add("http://itunes.apple.com/cn/app/");
        jumpBaiduApp.add("https://scenes.map.baidu.com/static/h5-project/map-unauth");
        jumpBaiduApp.add("https://clientmap.baidu.com/map/");
        jumpBaiduApp.add("http://clientmap.baidu.com/map/");
        jumpBaiduApp.add("itms-appss://apps.apple.com/cn/app/");
        for (String temp : jumpBaiduApp) {
            if (url.contains(temp)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The extra key "ScenicSpotVO" is also read by init through getSerializableExtra and used by
     * the saved-state methods, so all of them must keep the same key.
     */
    public static void startMe(Context context, ScenicSpotVO scenicSpotVO) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("ScenicSpotVO", scenicSpotVO);
        context.startActivity(intent);
    }

    @Override
    public void init() {
        if (getIntent() != null) {
            scenicSpotVO = (ScenicSpotVO) getIntent()
                    .getSerializableExtra("ScenicSpotVO");
            if (scenicSpotVO != null) {
                // Records the visit with openType coded 0 for GOOGLE, 1 for BAIDU, and 2 for URL
                // or any other type; only GOOGLE stores a panorama URL built from latitude,
                // longitude and pano id instead of getUrl.
                BrowseScenicSpotVOEntity browseScenicSpotVOEntity = new BrowseScenicSpotVOEntity();
                browseScenicSpotVOEntity.vip = scenicSpotVO.isVip();
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    browseScenicSpotVOEntity.url = PanoramaUtils.buildPanoramaUrl(
                            scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(),
                            scenicSpotVO.getPanoId());
                    browseScenicSpotVOEntity.openType = 0;
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    browseScenicSpotVOEntity.openType = 1;
                    browseScenicSpotVOEntity.url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    browseScenicSpotVOEntity.openType = 2;
                    browseScenicSpotVOEntity.url = scenicSpotVO.getUrl();
                } else {
                    browseScenicSpotVOEntity.openType = 2;
                    browseScenicSpotVOEntity.url = scenicSpotVO.getUrl();
                }

                browseScenicSpotVOEntity.poster = scenicSpotVO.getPoster();
                browseScenicSpotVOEntity.latitude = scenicSpotVO.getLatitude();
                browseScenicSpotVOEntity.longitude = scenicSpotVO.getLongitude();
                browseScenicSpotVOEntity.title = scenicSpotVO.getTitle();
                ListCacheConfig.addFavorite3(browseScenicSpotVOEntity);
            }
            if (scenicSpotVO != null) {
                if ("baidu".equalsIgnoreCase(scenicSpotVO.getTags())) {

                }
                // The load URL is chosen the same way as the stored one: GOOGLE builds a panorama
                // URL and every other type uses getUrl.
                if (scenicSpotVO.getOpenType() == OpenTypeEnum.GOOGLE) {
                    url = PanoramaUtils.buildPanoramaUrl(scenicSpotVO.getLatitude(), scenicSpotVO.getLongitude(),
                            scenicSpotVO.getPanoId());
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.BAIDU) {
                    url = scenicSpotVO.getUrl();
                } else if (scenicSpotVO.getOpenType() == OpenTypeEnum.URL) {
                    url = scenicSpotVO.getUrl();
                } else {
                    url = scenicSpotVO.getUrl();
                }
                // A null or empty title is shown as an empty string.
                if (!TextUtils.isEmpty(scenicSpotVO.getTitle())) {
                    getCustomTitle(scenicSpotVO.getTitle());
                } else {
                    getCustomTitle("");
                }
            } else {
                // Fallback for the url/title startMe; these extras are ignored whenever a
                // ScenicSpotVO is present.
                String title = getIntent().getStringExtra("title");
                url = getIntent().getStringExtra("url");
                getCustomTitle(title);
            }
        }
        // Runs even when there is no intent, in which case url stays null and is passed to go.
        initView2();
    }

    public void initView2() {
        // Places the web view in webLayout filling it, installs the client and settings below, and
        // loads url; the script injection in the hide methods depends on the JavaScript setting
        // enabled there.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(viewBinding.webLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // Starts the repeating hide loop on the first page start; while a message
                        // is still queued, later page starts do not add a second chain.
                        if (!mHandler.hasMessages(EVENT_HIDE_LOGO)) {
                            hideLogoProcess();
                            mHandler.sendEmptyMessageDelayed(EVENT_HIDE_LOGO, 50);
                        }
                    }

                    @Override
                    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                        return super.shouldInterceptRequest(view, request);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        // Returning true from any branch below cancels the navigation and keeps
                        // the current page.
                        String url = request.getUrl().toString();
                        if (TextUtils.isEmpty(url)) {
                            return true;
                        } else if (interecptUrl(url)) {
                            return true;
                        } else if (url.startsWith("baidumap://map?src=webapp.default.all.callnaopen_UCBrowser")) {
                            mAgentWeb.getUrlLoader().reload();
                            return true;
                        } else if (url.startsWith("baidumap://")) {
                            boolean isFirstLoad = (boolean) SharedPrefs.getPref("isFirstLoad", true);
                            if (isFirstLoad) {
                                mAgentWeb.getUrlLoader().reload();
                                SharedPrefs.putPref("isFirstLoad", false);
                            }
                            return true;
                        }
                        // Every other URL, including ordinary http(s) pages, gets AgentWeb's
                        // default handling.
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setAgentWebWebSettings(new AbsAgentWebSettings() {
                    @Override
                    public void bindAgentWebSupport(AgentWeb agentWeb) {
                        // The settings belong to the WebView that this AgentWeb created.
                        WebSettings settings = super.toSetting(agentWeb.getWebCreator().getWebView()).getWebSettings();
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);// 开启 DOM storage API 功能
                        settings.setLoadsImagesAutomatically(true);//支持自动加载图片
                        settings.setBlockNetworkImage(false);//不阻止加载网络图片
                        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
                        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
                        // Every load bypasses the cache, so each page start fetches from the
                        // network.
                        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
                        settings.setUserAgentString("Mozilla/5.0 (iPhone; CPU iPhone OS 13_2_3 like Mac OS X) AppleWebKit/605.1.15 (KHTML, like Gecko) Version/13.0.3 Mobile/15E148 Safari/604.1 Edg/96.0.4664.110");//设置IOS端访问
                    }

                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public int initContentView(Bundle bundle) {
        return R.layout.activity_web;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroy() {
        // Clearing all callbacks and messages right after destroying the AgentWeb ends the 50 ms
        // loop, so no later hide pass reaches the destroyed view.
        if (mAgentWeb != null)
            mAgentWeb.destroy();
        if (mHandler != null) {
            mHandler.removeMessages(EVENT_HIDE_LOGO);
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Uses the same key as startMe and onSaveInstanceState, so hideLogoProcess keeps choosing
        // the right branch after re-creation.
        scenicSpotVO = (ScenicSpotVO) savedInstanceState.getSerializable("ScenicSpotVO");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad is loaded into adLinearLayout on every resume, not only the first.
        adControl.loadAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("ScenicSpotVO", scenicSpotVO);
    }

    /**
     * Opens a plain page with no ScenicSpotVO; init then takes url and title from these extras,
     * records nothing, and no elements are hidden.
     */
    public static void startMe(Context context, String url, String title) {
        Intent intent = new Intent(context, WebActivity42.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}

package com.ellerex.pinyin01.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellerex.pinyin01.TestSupport;
import com.ellerex.pinyin01.server.StandInServer;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.InterfaceManager;
import com.ellerex.pinyin01.net.common.vo.ScenicSpotVO;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.xebz.pinyin.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab's pages: customer service and feedback, about, share, the agreement page, and the
 * web page and map settings screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MinePagesTest {

    @Before
    public void setUp() {
        // Runs before each test, so every test starts from the bus TestSupport.freshBus gives
        // rather than one an earlier test used.
        TestSupport.freshBus();
    }

    /** A screen to start others from, as the app's callers do. */
    private static Activity host() {
        // setup() takes the plain activity through create, start and resume; its shadow then
        // records each activity it is asked to start.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void customerServiceOpensFeedbackWhichChecksAndSubmits() {
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        // The expected text uses a full-width colon after QQ.
        assertEquals("QQ：10000", ((TextView) service.findViewById(R.id.tvQq)).getText().toString());
        service.findViewById(R.id.btnFeedback).performClick();
        // The click only records an intent; the feedback screen is built from that intent below,
        // so any extras it carries reach the screen.
        Intent next = shadowOf(service).getNextStartedActivity();
        assertEquals(FeekCommitActivity.class.getName(), next.getComponent().getClassName());

        FeekCommitActivity feedback = Robolectric.buildActivity(FeekCommitActivity.class, next).setup().get();
        EditText content = feedback.findViewById(R.id.etContent);
        // Content of spaces alone is refused like empty content: a toast appears and the screen
        // stays open.
        content.setText("   ");
        feedback.findViewById(R.id.btnSubmit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        // new char[250] is all '\0', so the replace gives 250 copies of one character; the field
        // keeps 200 of them and the counter reads 200/200.
        content.setText(new String(new char[250]).replace('\0', '字'));
        assertEquals(200, content.length());
        assertEquals("200/200", ((TextView) feedback.findViewById(R.id.tvCount)).getText().toString());
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Content at the 200-character cap is accepted, and the screen finishes.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsAppNameAndVersion() {
        AboutMeActivity about = Robolectric.buildActivity(AboutMeActivity.class).setup().get();
        // Collects the texts shown anywhere under the decor view; passing the whole list as the
        // message shows what was there if a check fails.
        List<String> texts = TestSupport.texts(about.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("关于我们") && texts.contains("拼音识字") && texts.contains("V1.1"));
    }

    /**
     * Without configs the QR code holds the default download url and the share text no link; with
     * the server's configs both carry app_download_url.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareShowsQrCodeOfDownloadUrlAndSharesIt() throws Exception {
        // The URL the app falls back to when no config supplies one.
        String fallback = common.kit.app.tools.AppUtils.getDefaultDownloadUrl(TestSupport.app());
        assertEquals(fallback, qrCodeAndShare(false));

        TestSupport.startServer();
        try {
            // The configs load asynchronously, so waitFor polls until app_download_url in the
            // cached login data is non-empty.
            InterfaceManager.LoginNet.loadConfigs();
            TestSupport.waitFor(() -> !CacheUtils.getLoginData().getConfig("app_download_url", "").isEmpty());
            assertEquals("https://download.example/pinyin.apk", qrCodeAndShare(true));
        } finally {
            // This test's graphics mode runs in a sandbox of its own, whose server the others
            // cannot stop.
            StandInServer.stop();
        }
    }

    /** Opens the share screen, checks what 分享 sends, and returns the text of its QR code. */
    private static String qrCodeAndShare(boolean withUrl) throws Exception {
        // A new share screen is built on each call.
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class).setup().get();
        ImageView code = share.findViewById(R.id.ivIcon);
        // The QR image is set asynchronously; wait until the view holds a BitmapDrawable before
        // reading it.
        TestSupport.waitFor(() -> code.getDrawable() instanceof BitmapDrawable);
        String url = decode(((BitmapDrawable) code.getDrawable()).getBitmap());

        share.findViewById(R.id.btnShared).performClick();
        // The share button starts a chooser, and the ACTION_SEND intent travels inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The share text must always name the app, and must contain the QR's URL exactly when
        // withUrl is true.
        assertTrue(text, text.contains("拼音识字") && text.contains(url) == withUrl);
        return url;
    }

    private static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // getPixels fills the array row by row as ARGB ints, with a stride of w.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            // RGBLuminanceSource ignores alpha, so a transparent pixel would count by its RGB
            // alone, and 0x00000000 reads as black; making it white keeps the rounded corners
            // light.
            if (Color.alpha(pixels[i]) == 0) {
                pixels[i] = Color.WHITE; // the rounded-off corners show the page behind
            }
        }
        // HybridBinarizer turns luminance into black and white; QRCodeReader throws when it finds
        // no code, which fails the test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void agreementPagesLoadAssetWithBridgeOrBuiltUrls() throws Exception {
        Activity host = host();
        // Type 1 is the user agreement.
        HttpPrivacy3Activity.startIntent(host, 1);
        HttpPrivacy3Activity page = Robolectric.buildActivity(HttpPrivacy3Activity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Type 1 loads a bundled asset rather than a remote page.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        assertEquals("用户协议", ((TextView) page.findViewById(R.id.mTitle)).getText().toString());
        // The asset gets its three values from a JavaScript object named DuanZiObject, so the
        // bridge registered under that name must supply them.
        try (InputStream in = page.getAssets().open("user_agreement.html")) {
            String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(html.contains("DuanZiObject.getAppName()") && html.contains("DuanZiObject.getCompany()")
                    && html.contains("DuanZiObject.getKefuQQ()"));
        }
        // The object registered on the WebView under DuanZiObject.
        HttpPrivacy3Activity.AppInfoBridge bridge =
                (HttpPrivacy3Activity.AppInfoBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
        assertEquals("拼音识字", bridge.getAppName());
        assertEquals("拼音识字工作室", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());

        // Types 2 and 123123 load remote pages whose query carries the same three values the
        // bridge returns, as n, gs and qq.
        assertEquals("http://privacy.publisher.example/pinyin.html?n=拼音识字&gs=拼音识字工作室&qq=10000", loaded(2));
        assertEquals("http://privacy.vendor.example/vip_agreement.html?n=拼音识字&gs=拼音识字工作室&qq=10000", loaded(123123));
    }

    private static String loaded(int type) {
        // The type is passed under the "type" extra.
        Intent intent = new Intent(TestSupport.app(), HttpPrivacy3Activity.class).putExtra("type", type);
        HttpPrivacy3Activity page = Robolectric.buildActivity(HttpPrivacy3Activity.class, intent).setup().get();
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** The page given by url and title, and a Google-type spot's panorama. */
    @Test
    public void webPageLoadsWhatItWasGiven() {
        Activity host = host();
        WebActivity42.startMe(host, "https://example.com/spot.html", "景点");
        assertEquals("https://example.com/spot.html", webLoaded(shadowOf(host).getNextStartedActivity(), "景点"));

        ScenicSpotVO spot = new Gson().fromJson(
                "{openType:'GOOGLE',latitude:39.9,longitude:116.4,panoId:'p1',title:'故宫'}", ScenicSpotVO.class);
        WebActivity42.startMe(host, spot);
        // The spot's coordinates are written with six decimals (39.9 becomes 39.900000), its
        // panoId becomes pano, and its title is shown as the page title.
        assertEquals("https://www.google.com/maps/@?api=1&map_action=pano&viewpoint=39.900000,116.400000&pano=p1",
                webLoaded(shadowOf(host).getNextStartedActivity(), "故宫"));
    }

    private static String webLoaded(Intent intent, String title) {
        WebActivity42 page = Robolectric.buildActivity(WebActivity42.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.mTitle)).getText().toString());
        // The WebView is not declared in the layout directly; it is the first child of the first
        // child of webLayout.
        ViewGroup frame = (ViewGroup) ((ViewGroup) page.findViewById(R.id.webLayout)).getChildAt(0);
        return shadowOf((WebView) frame.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void mapSettingsSurviveRestart() {
        // Each pair is a clickable row and the image that shows its state.
        int[][] rows = {{R.id.linRotate, R.id.ivRotate}, {R.id.linZoom, R.id.ivZoom},
                {R.id.linOverlook, R.id.ivOverlook}, {R.id.linTraffic, R.id.ivTraffic}};
        // The expected defaults: rotate, zoom and overlook on, traffic off.
        boolean[] before = {true, true, true, false};
        ActivityController<SettiDeviceActivity> first = Robolectric.buildActivity(SettiDeviceActivity.class).setup();
        for (int i = 0; i < rows.length; i++) {
            assertEquals(before[i], checked(first.get(), rows[i][1]));
            first.get().findViewById(rows[i][0]).performClick();
            assertEquals(!before[i], checked(first.get(), rows[i][1]));
        }
        // The first screen is fully destroyed, so the second can only see what was stored.
        first.pause().stop().destroy();

        SettiDeviceActivity second = Robolectric.buildActivity(SettiDeviceActivity.class).setup().get();
        for (int i = 0; i < rows.length; i++) {
            // Every flipped value must still hold on the new screen.
            assertEquals(!before[i], checked(second, rows[i][1]));
        }
    }

    private static boolean checked(SettiDeviceActivity activity, int id) {
        // The shadow remembers which resource the drawable was loaded from.
        int res = shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
        // Fails if the image is neither of the two checkbox images.
        assertTrue(res == R.mipmap.checkbox_s_set_209 || res == R.mipmap.checkbox_n_set_209);
        return res == R.mipmap.checkbox_s_set_209;
    }
}

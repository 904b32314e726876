package common.lib.base.util;

import android.app.Activity;
import android.content.Intent;

import com.ellerex.pinyin01.net.CacheUtils;

import common.kit.app.tools.AppUtils;

/**
 * Shares the app as text through the system chooser.
 */
public class ShareUtil {

    /**
     * Shares with the download url from the server config ("app_download_url").
     */
    public static void shareWithUrl(Activity activity) {
        String url = CacheUtils.getLoginData().getConfig("app_download_url", "");
        share(activity, "我正在用「" + AppUtils.getAppName(activity) + "」学拼音识汉字，快来一起学吧！下载地址：" + url);
    }

    /**
     * Shares without a link, naming the app to look for in the app store.
     */
    public static void shareWithoutUrl(Activity activity) {
        String appName = AppUtils.getAppName(activity);
        share(activity, "我正在用「" + appName + "」学拼音识汉字，快来一起学吧！在应用商店搜索「" + appName + "」即可下载。");
    }

    /**
     * Both share texts end here; wrapping the intent in a chooser makes the system list every app
     * that accepts plain text, rather than opening a single default app.
     */
    private static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}

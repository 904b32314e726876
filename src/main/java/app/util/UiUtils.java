package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.xebz.pinyin.R;

import common.kit.app.tools.AppUtils;

/**
 * Small view, text and app helpers shared by the screens.
 */
public class UiUtils {

    public static void setBold(TextView textView) {
        // Fake bold changes only the paint, so the view is invalidated to draw again.
        textView.getPaint().setFakeBoldText(true);
        textView.invalidate();
    }

    /**
     * Applies the bundled regular script font (R.font.regular_script).
     */
    public static void setRegularFont(Context context, TextView textView) {
        Typeface typeface = ResourcesCompat.getFont(context, R.font.regular_script);
        textView.setTypeface(typeface);
    }

    /**
     * The "auto play pronunciation" setting; on until something stores false under AUTO_PLAY_SOUND.
     */
    public static boolean isAutoPlaySoundEnabled() {
        // A non-boolean value stored under this key throws ClassCastException.
        return (boolean) SharedPrefs.getPref("AUTO_PLAY_SOUND", true);
    }

    /**
     * True when every character of str is a Chinese (Han) character.
     */
    public static boolean isChinese(String str) {
        // The match covers the whole string and needs at least one character, so "" and "中a" give
        // false.
        return str.matches("\\p{IsHan}+");
    }

    public static void hideKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Tells the user that there is no network.
     */
    public static void showNetworkDialog(Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("当前网络不可用，请检查网络设置后重试")
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Brings item position to the start of the list at once.
     */
    public static void scrollToItem(LinearLayoutManager layoutManager, RecyclerView recyclerView, int position) {
        // Stopping a running fling first keeps it from moving the list off the position
        // afterwards.
        recyclerView.stopScroll();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }

    public static boolean isEven(int number) {
        // Negative odd numbers give -1, so they are still reported as not even.
        return number % 2 == 0;
    }

    /**
     * Opens this app's page in the system settings.
     */
    public static void openAppSettings(FragmentActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package" scheme with the package name picks this app's settings page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static String getAppName() {
        return AppUtils.getAppName(Utils.getApp());
    }

    /**
     * Manifest meta-data value, "" when absent.
     */
    public static String getMetaData(String key) {
        return AppUtils.getMetaData(Utils.getApp(), key);
    }
}

/*
 * Looks up one Chinese character and opens its details. The input must be non-empty, exactly one
 * character long and pass UiUtils.isChinese. The search first queries the local LitePal TextLite
 * table on the text column. Only on a miss, and only while the device is connected, does it call
 * ContentLoader.lookupAsync. Each lookup outcome reaches details, which hides the loading dialog
 * and starts MainPinYinDetailsActivity. The keyboard is shown 300 ms after init and hidden again
 * whenever the screen finishes.
 */
package com.ellerex.pinyin01.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.util.ContentLoader;
import com.blankj.utilcode.util.NetworkUtils;
import app.util.ToastUtil;
import app.util.UiUtils;

import com.blankj.utilcode.util.KeyboardUtils;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivitySearchBinding;
import com.ellerex.pinyin01.entity.splite.TextLite;

import org.litepal.LitePal;

public class SearchPinyinActivity extends BaseActivity<ActivitySearchBinding> {

    /**
     * Hides the loading dialog first, so every lookup outcome clears it, including a null record.
     * On null it toasts "cannot find this character" and keeps the screen open. Otherwise it
     * passes the type flag and the Parcelable record under EXTRA_TYPE and EXTRA_DATA and finishes,
     * so Back skips this search screen. Both callers pass true.
     */
    private void details(boolean type, TextLite textLite) {
        hideLoadDialog();
        if (textLite == null) {
            ToastUtil.showShortToast(this, "很抱歉，查找不到该汉字！");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("EXTRA_TYPE", type);
        bundle.putParcelable("EXTRA_DATA", textLite);
        Intent intent = new Intent(this, MainPinYinDetailsActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    /**
     * Each failed check puts an error on the edit field instead of showing a toast and returns
     * before any lookup. For example, "你好" is rejected by the length check.
     */
    private void onSearchClick(View view) {
        String str = this.viewBinding.searchAddressEdit.getText().toString();
        if (TextUtils.isEmpty(str)) {
            this.viewBinding.searchAddressEdit.setError("请输入文字");
            return;
        }
        if (str.length() > 1) {
            this.viewBinding.searchAddressEdit.setError("只能输入一个字");
            return;
        }
        if (!UiUtils.isChinese(str)) {
            this.viewBinding.searchAddressEdit.setError("只能查找汉字");
            return;
        }

        searchText(str);
    }

    private void searchText(String text) {
        UiUtils.hideKeyboard(viewBinding.searchAddressEdit, this);

        this.showLoadDialog(true);

        // The local table is checked before anything else and takes the first matching row. The
        // query runs on the calling thread.
        TextLite localWord = LitePal.where("text = ?", text).findFirst(TextLite.class);
        if (localWord != null) {
            details(true, localWord);
        } else {
            // Connectivity matters only on a local miss. The loading dialog is hidden before the
            // network dialog opens, because details will not be reached on this path.
            if (!NetworkUtils.isConnected()) {
                hideLoadDialog();
                UiUtils.showNetworkDialog(this);
                return;
            }

            // The async result goes through details unchanged, so a null result gives the
            // not-found toast.
            new ContentLoader().lookupAsync(this, text, result -> onLookupResult(result));
        }
    }

    private void onLookupResult(TextLite result) {
        details(true, result);
    }

    /**
     * Hides the keyboard twice, once through UiUtils for the edit field and once through
     * InputMethodManager for whichever view has focus. That second hide is skipped when nothing
     * has focus.
     */
    @Override
    public void finish() {
        UiUtils.hideKeyboard(viewBinding.searchAddressEdit, this);

        InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getCurrentFocus();
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        super.finish();
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_search;
    }

    @Override
    public void init() {
        getCustomTitle("搜索");
        viewBinding.searchButton.setOnClickListener(v -> onSearchClick(v));
        // A main-looper Handler defers showing the keyboard until 300 ms after init returns. It
        // ignores the message code, and any exception is printed instead of crashing the screen.
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                try {
                    KeyboardUtils.showSoftInput(viewBinding.searchAddressEdit);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        handler.sendEmptyMessageDelayed(1, 300);
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        adControl.showAd(this.viewBinding.adLinearLayout, this);
    }
}

/*
 * Shows the agreement and permission text on a white, centered dialog that cannot be cancelled,
 * and reports the user's answer through HttpCallback. createView builds the text in a
 * SpannableStringBuilder and makes 《用户协议》 and 《隐私政策》 clickable and yellow. Tapping a title opens
 * HttpPrivacy3Activity with 1 or 2. tvClickYes and tvClickNo each dismiss first, then call
 * onAgreed or onRefused if setDialog supplied a callback.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import common.kit.app.tools.AppUtils;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.ui.HttpPrivacy3Activity;

public class HttpDialog extends AbsBaseCircleDialog{
    public static HttpDialog newInstance() {
        HttpDialog dialog = new HttpDialog();
        dialog.setRadius(15);
        dialog.setCancelable(false);
        dialog.setCanceledBack(false);
        dialog.setGravity(Gravity.CENTER);
        dialog.setBackgroundColor(Color.parseColor("#ffffff"));
        return dialog;
    }
    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_spl_http, parent, false);
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onYesClicked);
        contentView.findViewById(R.id.tvClickNo).setOnClickListener(this::onNoClicked);
        TextView tvHttps = contentView.findViewById(R.id.tvHttps);
        String welcomeText = "欢迎您使用";
        // The app name is inserted into the text, so its length shifts every span offset computed
        // below.
        String appName = AppUtils.getAppName(context);
        String readPrompt = "请您充分阅读并理解";
        String lineBreak = "\n";
        String agreementText = "《用户协议》和《隐私政策》，我们将按照前述政策为您提供更好的服务，点击同意按钮表示您同意以上协议。\n以下为权限说明：\n";
        String permissionText = "分享App二维码和保存手写画功能中需要获取文件读写权限，用于保存图片文件；\n";

        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder spanStr = new SpannableStringBuilder();
        spanStr.append(welcomeText);
        spanStr.append(appName);
        spanStr.append(readPrompt);
        spanStr.append(lineBreak);
        spanStr.append(agreementText);
        spanStr.append(permissionText);

        //设置文本点击
        ClickableSpan clickableSpanUserProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the page with code 1 for the user agreement; the privacy span below passes
                // 2.
                HttpPrivacy3Activity.startIntent(getContext(), 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Overriding this without calling the base method stops the span from applying the
                // default link colour and underline; the ForegroundColorSpans set the colours
                // instead.
                ds.setLinearText(false);
            }
        };
        //设置文本点击
        ClickableSpan clickableSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy3Activity.startIntent(getContext(), 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setLinearText(false);
            }
        };

        // 《用户协议》 and 《隐私政策》 at the start of agreementText
        int userProtocolStart = welcomeText.length() + appName.length() + readPrompt.length() + lineBreak.length();
        // Each title is six characters including its 《》 brackets, and a single 和 separates the
        // two. With welcomeText at 5, a 4-character app name, readPrompt at 9 and the line break
        // at 1, the user title spans 19 to 25 and the privacy title spans 26 to 32.
        int userProtocolEnd = userProtocolStart + 6;
        int privacyStart = userProtocolEnd + 1;
        int privacyEnd = privacyStart + 6;
        spanStr.setSpan(clickableSpanUserProtocol, userProtocolStart, userProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanStr.setSpan(clickableSpanPrivacy, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvHttps.setText(spanStr);
        //   ForegroundColorSpan
        int contentLength = welcomeText.length() + appName.length() + readPrompt.length() + lineBreak.length()+agreementText.length();
        spanStr.setSpan( new ForegroundColorSpan(Color.parseColor("#333333")), 0, contentLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        spanStr.setSpan( new ForegroundColorSpan(Color.parseColor("#FFBF0A")), userProtocolStart, userProtocolEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );
        spanStr.setSpan( new ForegroundColorSpan(Color.parseColor("#FFBF0A")), privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE );

        // LinkMovementMethod sends taps on the text to the ClickableSpans; without it the titles
        // cannot be clicked.
        tvHttps.setMovementMethod(LinkMovementMethod.getInstance());
        // Sets the text again so the colour spans added after the first setText are shown.
        tvHttps.setText(spanStr);

        return contentView;
    }
    /**
     * Optional: both button handlers skip the call when it is null.
     */
    public  HttpCallback callback;

    public interface  HttpCallback{
        void  onAgreed();
        void  onRefused();
    }

    public void  setDialog(HttpCallback  callback){
        this.callback = callback;
    }
    private void onYesClicked(View v){
        dismiss();
        if(callback!=null){
            callback.onAgreed();
        }
    }

    private void onNoClicked(View v){
        dismiss();
        if(callback!=null){
            callback.onRefused();
        }
    }
}

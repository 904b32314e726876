/*
 * Runs the login screen and sends the entered name and password to NetManager.logNet. The login
 * button checks name, password and the agreement flag in that order. It then shows a progress
 * dialog that cannot be cancelled. An EventRegister event that carries a non-null name starts the
 * same login without the agreement check. The result comes back as an AutoLoginEvent, handled on
 * the main thread through the EventBus subscriptions, which closes the dialog and either shows the
 * message or finishes the activity.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import app.util.ToastUtil;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityLoginDaohang19Binding;
import com.ellerex.pinyin01.dialog.DialogHttp;
import com.ellerex.pinyin01.net.NetManager;
import com.ellerex.pinyin01.net.event.AutoLoginEvent;
import com.ellerex.pinyin01.net.event.EventRegister;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录5
 */

public class LoginDH19Activity extends BaseActivity<ActivityLoginDaohang19Binding> {

    /**
     * Empty-field messages shared by the login button and registerEvent, so both paths reject
     * blank input with the same text.
     */
    private String emptyUsernameMsg = "用户名不能为空";
    private String emptyPasswordMsg = "密码不能为空";

    /**
     * Agreement state, false at start. Tapping checkLayout or checkImage flips it, and while it is
     * false the login button opens DialogHttp instead of sending a request.
     */
    private boolean mFlagIsCheck;

    /**
     * The most recent progress dialog. Each login attempt replaces it, and loginEvent dismisses
     * whichever one is held.
     */
    private BaseCircleDialog circleDialog;

    private void onBackClick(View view) {
        finish();
    }

    private void onUserAgreementClick(View view) {
        HttpPrivacy3Activity.startIntent(this, 1);
    }

    private void onPrivacyClick(View view) {
        HttpPrivacy3Activity.startIntent(this, 2);
    }

    private void showToast(String msg) {
        ToastUtil.showToast(this, msg, Toast.LENGTH_SHORT);
    }


    public interface LoginListener {
        void onLogin(String name, String password);
    }

    /**
     * Events whose name is null are ignored without any message. An empty name such as "" fails
     * TextUtils.isEmpty and shows the username message, and a null or empty password shows the
     * password message; only then does the request go out.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void registerEvent(EventRegister eventRegister) {
        if (eventRegister.name != null) {
            if (TextUtils.isEmpty(eventRegister.name)) {
                ToastUtil.showToast(this, emptyUsernameMsg, Toast.LENGTH_SHORT);
                return;
            }
            if (TextUtils.isEmpty(eventRegister.password)) {
                ToastUtil.showToast(this, emptyPasswordMsg, Toast.LENGTH_SHORT);
                return;
            }
            CircleDialog.Builder builder = new CircleDialog.Builder();
            builder.setWidth(0.5f);
            builder.setCanceledOnTouchOutside(false);
            builder.setCancelable(false);
            builder.setProgressText("正在登陆...");
            builder.setProgressStyle(1);
            // The dialog is kept so that loginEvent can dismiss it. It cannot be cancelled by the user,
            // so it stays up until an AutoLoginEvent arrives.
            circleDialog =    builder.show(getSupportFragmentManager());
            NetManager.logNet(eventRegister.name, eventRegister.password);
        }
    }

    /**
     * Dismisses the held dialog before looking at the result, so the user is unblocked on failure
     * too. On failure the message is shown as "" + getMsg(), so a null message appears as the text
     * "null"; on success the activity finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent autoLoginEvent) {
        if (circleDialog != null) {
            circleDialog.dismiss();
        }
        if (autoLoginEvent != null) {
            if (!autoLoginEvent.isSuccess()) {
                showToast("" + autoLoginEvent.getMsg());
            } else {
                finish();
            }
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // Shows the banner into adLinearLayout on every resume, not only on first creation.
        adControl.showBannerAd(viewBinding.adLinearLayout, this);
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public void init() {
        // The back button is looked up by id rather than through the binding.
        findViewById(R.id.imgReturn).setOnClickListener(this::onBackClick);
        viewBinding.registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginDH19Activity.this, RegisterDH19Activity.class));
            }
        });
        viewBinding.agreementText.setOnClickListener(this::onUserAgreementClick);
        viewBinding.privacyText.setOnClickListener(this::onPrivacyClick);
        // The row and the image share the same toggle, so tapping either one flips the flag and
        // swaps the image between check_c (checked) and check_n.
        viewBinding.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.checkImage.setImageResource(mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        viewBinding.checkImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.checkImage.setImageResource(mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            
            }
        });
        viewBinding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: a filled name with an empty password shows the password message and
                // returns, so neither the dialog nor the request is started.
                if (TextUtils.isEmpty(viewBinding.nameEdit.getText().toString())) {
                    ToastUtil.showToast(LoginDH19Activity.this, emptyUsernameMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.passwordEdit.getText().toString())) {
                    ToastUtil.showToast(LoginDH19Activity.this, emptyPasswordMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (!mFlagIsCheck) {
                    DialogHttp.newInstance().show(getSupportFragmentManager(),"DialogHttp");
                    return;
                }
                CircleDialog.Builder builder = new CircleDialog.Builder();
                builder.setWidth(0.5f);
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.setProgressText("正在登陆...");
                builder.setProgressStyle(1);
                // Same dialog settings as registerEvent. Since it cannot be cancelled by the user,
                // it stays up until an AutoLoginEvent arrives.
                circleDialog =    builder.show(getSupportFragmentManager());
                // The fields are read again at send time, so the text checked above is the text
                // that is sent.
                NetManager.logNet(viewBinding.nameEdit.getText().toString(), viewBinding.passwordEdit.getText().toString());
            }
        });
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login_daohang19;
    }


    @Override
    public boolean isUserADControl() {
        return true;
    }
}

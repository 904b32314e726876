/*
 * Runs a registration form. The register button checks username, password, confirmation and
 * password match in that order, then requires the agreement flag. It shows a progress dialog that
 * the user cannot cancel while HttpManager.regis runs. The request callback switches to the UI
 * thread and dismisses that dialog. A non-empty result posts an EventRegister on the default
 * EventBus and closes the screen; an empty result shows the returned message or a fallback toast.
 * The flag is shared by the checkbox row and its icon, and the dialog is kept in a field so the
 * callback can reach it.
 */
package com.ellerex.pinyin01.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import app.util.ToastUtil;

import com.mylhyl.circledialog.BaseCircleDialog;
import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.ActivityRegisterDaohang19Binding;
import com.ellerex.pinyin01.dialog.DialogHttp;
import com.ellerex.pinyin01.net.HttpManager;
import com.ellerex.pinyin01.net.event.EventRegister;

import org.greenrobot.eventbus.EventBus;

public class RegisterDH19Activity extends BaseActivity<ActivityRegisterDaohang19Binding> {

    /**
     * Starts false, so registering needs an odd number of taps on the agreement row or icon; while
     * it is false the button only shows DialogHttp and sends no request.
     */
    private boolean mFlagIsCheck;
    private String usernameEmptyMsg = "用户名不能为空";
    private String passwordEmptyMsg = "密码不能为空";
    /**
     * Assigned just before each request and dismissed in onRegisterResult, which reaches it only
     * through this field.
     */
    private BaseCircleDialog circleDialog;

    private void onBackClick(View view) {
        this.finish();
    }

    private void onCancelClick(View view) {
        this.finish();
    }

    /**
     * Opens HttpPrivacy3Activity with code 1; openPrivacyPolicy below passes 2 to the same screen.
     */
    private void openUserAgreement(View view) {
        HttpPrivacy3Activity.startIntent(this, 1);
    }

    private void openPrivacyPolicy(View view) {
        HttpPrivacy3Activity.startIntent(this, 2);
    }

    private void sucToast(String msg) {
        ToastUtil.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_register_daohang19;
    }

    @Override
    public void init() {
        // Both the back image and the linClickRegister row only close this screen.
        findViewById(R.id.imgReturn).setOnClickListener(v -> onBackClick(v));
        findViewById(R.id.linClickRegister).setOnClickListener(v -> onCancelClick(v));

        // The row and the icon run the same toggle, so tapping either one keeps the icon and
        // mFlagIsCheck in step.
        viewBinding.linCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.ivCheck.setImageResource(mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        viewBinding.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFlagIsCheck = !mFlagIsCheck;
                viewBinding.ivCheck.setImageResource(mFlagIsCheck ? R.mipmap.check_c : R.mipmap.check_n);
            }
        });
        viewBinding.tvUserAgreement.setOnClickListener(v -> openUserAgreement(v));
        viewBinding.tvPrivacyPolicy.setOnClickListener(v -> openPrivacyPolicy(v));

        viewBinding.btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first failed check shows one toast and returns. For example, with both
                // username and password empty, only the username message appears.
                if (TextUtils.isEmpty(viewBinding.etUsername.getText().toString())) {
                    ToastUtil.showToast(RegisterDH19Activity.this, usernameEmptyMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etPassword.getText().toString())) {
                    ToastUtil.showToast(RegisterDH19Activity.this, passwordEmptyMsg, Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.isEmpty(viewBinding.etPasswordConfirm.getText().toString())) {
                    ToastUtil.showToast(RegisterDH19Activity.this, "密码不能为空", Toast.LENGTH_SHORT);
                    return;
                }


                // Uses an exact equals with no trimming, so "abc" and "abc " count as different
                // and stop registration.
                if (!viewBinding.etPassword.getText().toString().equals(viewBinding.etPasswordConfirm.getText().toString())) {
                    ToastUtil.showToastResId(RegisterDH19Activity.this, R.string.two_input_inconformity, Toast.LENGTH_SHORT);
                    return;
                }
                if (!mFlagIsCheck) {
                    DialogHttp.newInstance().show(getSupportFragmentManager(), "DialogHttp");
                } else {

                    // Back and outside touches cannot close this dialog, so only the dismiss in
                    // onRegisterResult removes it.
                    CircleDialog.Builder builder = new CircleDialog.Builder();
                    builder.setWidth(0.5F);
                    builder.setCanceledOnTouchOutside(false);
                    builder.setCancelable(false);
                    builder.setProgressText("正在注册...");
                    builder.setProgressStyle(1);
                    circleDialog = builder.show(getSupportFragmentManager());


                    // The fields are read again when the request is sent. The callback may run off
                    // the main thread, so onRegisterResult posts its UI work with runOnUiThread.
                    HttpManager.regis(viewBinding.etUsername.getText().toString(), viewBinding.etPassword.getText().toString(), (result, message) -> this.onRegisterResult(result, message));
                }
            }

            private void onRegisterResult(String result, String message) {
                RegisterDH19Activity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismisses before either branch runs, so the spinner goes away on success
                        // and on failure alike.
                        circleDialog.dismiss();
                        if (TextUtils.isEmpty(result)) {
                            // An empty result counts as failure: it shows the returned message, or
                            // "注册失败" (registration failed) when that is empty too.
                            ToastUtil.showToast(RegisterDH19Activity.this, TextUtils.isEmpty(message) ? "注册失败" : message, Toast.LENGTH_SHORT);
                        } else {
                            // Posts the event before finish, so subscribers get the result and
                            // message while this screen is closing.
                            EventBus.getDefault().post(new EventRegister(result, message));
                            ToastUtil.showToast(RegisterDH19Activity.this, "注册成功", Toast.LENGTH_SHORT);
                            finish();
                        }
                    }
                });

            }
        });

    }

    @Override
    public int getImmersionTag() {
        return 2;
    }

    @Override
    public boolean isUserADControl() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the ad container is filled again after returning from the
        // agreement pages.
        adControl.showAd(viewBinding.adLinearLayout, this);
    }
}

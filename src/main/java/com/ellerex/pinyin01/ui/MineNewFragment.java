/*
 * Builds the account page, which shows login state, a VIP label and account buttons, and opens the
 * word book, plan, history, collection, feedback, agreement, sharing and about screens. init binds
 * the click listeners once. updateLoginState recomputes visibility and labels from CacheUtils on
 * each resume and after the payment, auto-login and account-deletion EventBus events, which arrive
 * on the main thread. Logout, VIP purchase while logged out, and account cancellation go through
 * dialogs whose ok callbacks start the next step. Account cancellation ends asynchronously: the
 * request sent by LoginNet.logoutAccount is answered by a DeleteUserEvent.
 */
package com.ellerex.pinyin01.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.dialog.VipPayDialog;
import app.util.ToastUtil;
import com.ads.sdk.config.AppConfig;

import com.xebz.pinyin.R;
import com.ellerex.pinyin01.databinding.FragmentMineNewBinding;
import com.ellerex.pinyin01.dialog.DialogCancel;
import com.ellerex.pinyin01.dialog.DialogHintLogout;
import com.ellerex.pinyin01.dialog.PublicDialog;
import com.ellerex.pinyin01.entity.IDialogCallBack;
import com.ellerex.pinyin01.net.CacheUtils;
import com.ellerex.pinyin01.net.InterfaceManager.LoginNet;
import com.ellerex.pinyin01.net.constants.FeatureEnum;
import com.ellerex.pinyin01.net.event.AutoLoginEvent;
import com.ellerex.pinyin01.net.event.DeleteUserEvent;
import com.ellerex.pinyin01.net.event.PayEvent;
import com.ellerex.pinyin01.net.event.PayResultEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineNewFragment extends BaseFragment<FragmentMineNewBinding> {

    /**
     * Static entry used by the logout dialog's callback to redraw this fragment's login views from
     * the cached account.
     */
    public static void refreshFragment(MineNewFragment fragment) {
        fragment.updateLoginState();
    }

    private void openWordBook(View v) {
        Intent intent = new Intent(requireActivity(), WordBookActivity.class);
        startActivity(intent);
    }

    private void openCustomerService(View v) {
        Intent intent = new Intent(requireActivity(), CustomerServiceActivity.class);
        startActivity(intent);
    }

    /**
     * Opens login directly; the name, type and avatar taps do so only when no user name is cached.
     */
    private void openLogin(View v) {
        Intent intent = new Intent(requireActivity(), LoginDH19Activity.class);
        startActivity(intent);
    }


    /**
     * payResultEvent, payEvent and loginEvent only refresh the login state on success; failures are
     * ignored. They receive events because isUserEvent returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent mEvent) {
        // An exception from the refresh is printed instead of propagating to the event bus.
        try {
            if (mEvent != null) {
                if (mEvent.isSuccess()) {
                    updateLoginState();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent mEvent) {
        try {
            if (mEvent.isSucceed()) {
                updateLoginState();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent mEvent) {
        if (mEvent != null) {
            if (mEvent.isSuccess()) {
                try {
                    updateLoginState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteUserEvent(DeleteUserEvent mEvent) {
        // The loading dialog opened before the deletion request is hidden first, whatever the
        // outcome.
        hideLoadDialog();
        if (mEvent != null) {
            if (!mEvent.isSuccess()) {
                // On failure, the server message is shown when it is non-empty, else a generic
                // retry message, and the views are not refreshed.
                if (!TextUtils.isEmpty(mEvent.getMsg())) {
                    Toast.makeText(requireActivity(), "" + mEvent.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(requireActivity(), "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(requireActivity(), "注销成功", Toast.LENGTH_SHORT).show();
                // On success, a toast is shown and the page is redrawn from the cache.
                updateLoginState();
            }
        }
    }

    @Override
    public void init() {
        super.init();
        // Listeners are bound once here; later state changes go only through updateLoginState.
        bindClickListeners();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad call and the refresh share one try block, so an exception from the ad call also
        // skips the login refresh.
        try {
            adControl.showAd(viewBinding.adContainer,requireActivity());
            updateLoginState();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The login shortcuts and the VIP button check the cached user name at click time, not at bind
     * time, so they follow logins made after binding.
     */
    public final void bindClickListeners() {

        // 生字
        viewBinding.btnWordBook.setOnClickListener(v -> openWordBook(v));

        // 客服
        viewBinding.btnCustomerService.setOnClickListener(v -> openCustomerService(v));

        // 点击登录
        viewBinding.btnLogin.setOnClickListener(v -> openLogin(v));

        // 计划
        viewBinding.btnPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), PlanActivity.class);//计划生字本
                startActivity(intent);
            }
        });

        // 足迹
        viewBinding.btnFootExam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The history screen opens only when the host activity is present and its
                // loginOrVip check passes; otherwise this handler opens nothing.
                BaseActivity<?> mMainActivity = (MainActivity) getActivity();
                if(mMainActivity != null && mMainActivity.loginOrVip()){
                    Intent intent = new Intent(requireActivity(), FootExamActivity.class);
                    startActivity(intent);
                }
            }
        });


        // 收藏
        viewBinding.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // The collection screen is opened with EXTRA_IS_FRUITS set to false.
                bundle.putBoolean("EXTRA_IS_FRUITS", false);
                Intent intent = new Intent(requireActivity(), WordBookFootActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // 反馈提交
        viewBinding.btnFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), FeekCommitActivity.class);
                startActivity(intent);
            }
        });

        // 点击登录
        viewBinding.tvUserType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The user type, name and avatar taps open login only while no user name is
                // cached; once logged in, they do nothing.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    Intent intent = new Intent(requireActivity(), LoginDH19Activity.class);
                    startActivity(intent);
                }
            }
        });

        // 点击登录
        viewBinding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    Intent intent = new Intent(requireActivity(), LoginDH19Activity.class);
                    startActivity(intent);
                }
            }
        });

        // 点击登录
        viewBinding.ivUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    Intent intent = new Intent(requireActivity(), LoginDH19Activity.class);
                    startActivity(intent);
                }
            }
        });


        // 购买VIP
        viewBinding.btnBuyVip.setOnClickListener(new View.OnClickListener() {
            private void startLogin(String pName) {
                Intent intent = new Intent(requireActivity(), LoginDH19Activity.class);
                startActivity(intent);
            }
            @Override
            public void onClick(View view) {
                // Without a cached user name, a prompt dialog is shown first and its ok callback
                // opens login; a logged-in user goes straight to the VIP payment dialog.
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    //先登录
                    PublicDialog mPublicDialog = PublicDialog.newInstance(7);
                    mPublicDialog.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String str) {
                            startLogin(str);
                        }
                    });
                    mPublicDialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");

                } else {
                    VipPayDialog d2 = new VipPayDialog(requireActivity()) {
                    };
                    d2.show();
                }
            }
        });

        // 用户协议
        viewBinding.btnUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpPrivacy3Activity.startIntent(requireActivity(), 1);
            }
        });

        // 隐私协议
        viewBinding.btnPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpPrivacy3Activity.startIntent(requireActivity(), 2);
            }
        });


        // 分享APP
        viewBinding.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), ShareAppActivity.class);
                startActivity(intent);
            }
        });

        // 关于我们
        viewBinding.btnAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(requireActivity(), AboutMeActivity.class);
                startActivity(intent);
            }
        });
        // 注销账户
        viewBinding.btnCancelAccount.setOnClickListener(new View.OnClickListener() {
            // Second step of account cancellation: an empty note only shows a toast, otherwise a
            // confirmation dialog decides whether to send the request with that note.
            private void checkAndProcessLogout(final String pNote) {
                if (TextUtils.isEmpty(pNote)) {
                    ToastUtil.showShortToast(requireActivity(),"请输入内容");
                } else {
                    DialogHintLogout mConfirm = DialogHintLogout.newInstance();
                    mConfirm.setCallback(new IDialogCallBack() {
                        @Override
                        public void ok(String str) {
                            // The loading dialog stays open until the DeleteUserEvent result
                            // arrives in deleteUserEvent.
                            showLoadDialog(false);
                            LoginNet.logoutAccount(pNote);
                        }
                    });
                    mConfirm.show(requireActivity().getSupportFragmentManager(), "DialogHintLogout");
                }
            }
            @Override
            public void onClick(View view) {
                // First step: DialogCancel collects the note text, which its ok callback hands to
                // checkAndProcessLogout.
                DialogCancel mCancel = DialogCancel.newInstance();
                mCancel.setCallback( new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        checkAndProcessLogout(str);
                    }
                });
                mCancel.show(requireActivity().getSupportFragmentManager(), "DialogCancel");
            }
        });
        // 注销登录
        viewBinding.btnLogout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                PublicDialog mPublicDialog = PublicDialog.newInstance(12);
                mPublicDialog.setCallback(new IDialogCallBack() {
                    @Override
                    public void ok(String str) {
                        // Clears the cached login and redraws at once; a plain logout makes no
                        // network call here.
                        CacheUtils.exitLogin();
                        refreshFragment(MineNewFragment.this);
                    }
                });
                mPublicDialog.show(requireActivity().getSupportFragmentManager(), "PublicDialog");
            }
        });

    }

    public final void updateLoginState() {
        // Computed once per call and used for both the VIP button and the user type label.
        boolean canCanUse = CacheUtils.canUse(FeatureEnum.PINYIN_SHIZI);//拼音识字
        // A non-empty cached user name is the only test for being logged in.
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            viewBinding.tvUserName.setVisibility(View.VISIBLE);
            viewBinding.tvUserName.setText(CacheUtils.getUserPassword().getUserName());

            // The VIP button and type label appear only when AppConfig.isShowPay or
            // CacheUtils.isNeedPay is true. For example, with payment on and the feature not
            // usable, the button shows and the label reads 普通用户 on the shape_vip18_not background.
            if (AppConfig.isShowPay() || CacheUtils.isNeedPay()) {
                viewBinding.btnBuyVip.setVisibility(canCanUse ? View.GONE : View.VISIBLE);
                viewBinding.tvUserType.setVisibility(View.VISIBLE);

            } else {
                viewBinding.btnBuyVip.setVisibility(View.GONE);
                viewBinding.tvUserType.setVisibility(View.GONE);
            }

            viewBinding.btnCancelAccount.setVisibility(View.VISIBLE);
            viewBinding.btnLogout.setVisibility(View.VISIBLE);

            // The label text and background are set even when the branch above has hidden the
            // label.
            viewBinding.tvUserType.setText(canCanUse ? "VIP用户" : "普通用户");
            viewBinding.tvUserType.setBackground(canCanUse ? getResources().getDrawable(R.drawable.shape_vip18) : getResources().getDrawable(R.drawable.shape_vip18_not));

            viewBinding.btnLogin.setVisibility(View.GONE);
            viewBinding.layoutLoggedIn.setVisibility(View.VISIBLE);
        } else {
            // Logged-out users see the VIP button whenever payment is enabled, regardless of
            // canCanUse; clicking it then leads to the login prompt.
            if (AppConfig.isShowPay() || CacheUtils.isNeedPay()) {
                viewBinding.btnBuyVip.setVisibility(View.VISIBLE);
            } else {
                viewBinding.btnBuyVip.setVisibility(View.GONE);
            }

            viewBinding.layoutLoggedIn.setVisibility(View.GONE);
            viewBinding.btnLogin.setVisibility(View.VISIBLE);
            // These texts are written even though both views are hidden right after.
            viewBinding.tvUserName.setText("登录/注册");
            viewBinding.tvUserType.setText("尚未登录，无法享受全部功能");
            viewBinding.tvUserType.setVisibility(View.GONE);
            viewBinding.tvUserName.setVisibility(View.GONE);
            viewBinding.btnCancelAccount.setVisibility(View.GONE);
            viewBinding.btnLogout.setVisibility(View.GONE);
        }

    }


    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_mine_new;
    }

    @Override
    public boolean isUserEvent() {
        return true;
    }

    @Override
    public boolean isUserADControl() {
        // Returns true; onResume relies on adControl to show the ad.
        return true;
    }

}

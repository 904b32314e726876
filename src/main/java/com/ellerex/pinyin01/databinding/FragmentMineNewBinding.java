/*
 * Holds nineteen views of a screen as final typed fields. These are an ad LinearLayout, fourteen
 * TextViews named as buttons, and a user area with a head ImageView, a logged-in LinearLayout, and
 * name and type TextViews.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMineNewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnAboutUs;

  @NonNull
  public final TextView btnBuyVip;

  @NonNull
  public final TextView btnCancelAccount;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnCustomerService;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView btnFootExam;

  /**
   * btnLogin and btnLogout are separate fields, and layoutLoggedIn is a distinct container, so
   * showing one state and hiding the other is up to the code using the binding.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView btnPlan;

  @NonNull
  public final TextView btnPrivacyPolicy;

  @NonNull
  public final TextView btnShare;

  @NonNull
  public final TextView btnUserAgreement;

  @NonNull
  public final TextView btnWordBook;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout layoutLoggedIn;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserType;

  /**
   * Arguments are taken in alphabetical order of field names. Sixteen of the nineteen are
   * TextViews, so a swapped pair compiles but binds the wrong view.
   */
  public FragmentMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnAboutUs,
      TextView btnBuyVip,
      TextView btnCancelAccount,
      TextView btnCollect,
      TextView btnCustomerService,
      TextView btnFeedback,
      TextView btnFootExam,
      TextView btnLogin,
      TextView btnLogout,
      TextView btnPlan,
      TextView btnPrivacyPolicy,
      TextView btnShare,
      TextView btnUserAgreement,
      TextView btnWordBook,
      ImageView ivUserHead,
      LinearLayout layoutLoggedIn,
      TextView tvUserName,
      TextView tvUserType) {
    // The assignments copy each argument into the same-named field without any null check;
    // @NonNull is only an annotation.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAboutUs = btnAboutUs;
    this.btnBuyVip = btnBuyVip;
    this.btnCancelAccount = btnCancelAccount;
    this.btnCollect = btnCollect;
    this.btnCustomerService = btnCustomerService;
    this.btnFeedback = btnFeedback;
    this.btnFootExam = btnFootExam;
    this.btnLogin = btnLogin;
    this.btnLogout = btnLogout;
    this.btnPlan = btnPlan;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnShare = btnShare;
    this.btnUserAgreement = btnUserAgreement;
    this.btnWordBook = btnWordBook;
    this.ivUserHead = ivUserHead;
    this.layoutLoggedIn = layoutLoggedIn;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }
}

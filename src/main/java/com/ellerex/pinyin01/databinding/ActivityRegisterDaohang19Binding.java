/*
 * Holds final references to eleven views: three EditText inputs (etUsername, etPassword,
 * etPasswordConfirm), the imgReturn and ivCheck images, the linCheck row, the btnRegister and
 * linClickRegister texts, the tvUserAgreement and tvPrivacyPolicy texts, and an ad container. A
 * subclass locates each view, and the constructor stores each one in the field of the same name,
 * once.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRegisterDaohang19Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final LinearLayout linCheck;

  @NonNull
  public final TextView linClickRegister;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Three EditText and four TextView parameters share types, so argument order alone decides which
   * field receives which view.
   */
  public ActivityRegisterDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView btnRegister,
      EditText etPassword,
      EditText etPasswordConfirm,
      EditText etUsername,
      ImageView imgReturn,
      ImageView ivCheck,
      LinearLayout linCheck,
      TextView linClickRegister,
      TextView tvPrivacyPolicy,
      TextView tvUserAgreement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.imgReturn = imgReturn;
    this.ivCheck = ivCheck;
    this.linCheck = linCheck;
    this.linClickRegister = linClickRegister;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }
}

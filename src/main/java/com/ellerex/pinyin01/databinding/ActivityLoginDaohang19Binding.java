/*
 * Holds final, typed references to ten views of one layout, so callers can reach them without
 * looking them up by id. A concrete subclass finds and casts the views and passes them to the
 * constructor. The constructor forwards the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginDaohang19Binding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView agreementText;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final ImageView imgReturn;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView registerButton;

  public ActivityLoginDaohang19Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView agreementText,
      ImageView checkImage,
      LinearLayout checkLayout,
      ImageView imgReturn,
      TextView loginButton,
      EditText nameEdit,
      EditText passwordEdit,
      TextView privacyText,
      TextView registerButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.agreementText = agreementText;
    this.checkImage = checkImage;
    this.checkLayout = checkLayout;
    this.imgReturn = imgReturn;
    this.loginButton = loginButton;
    this.nameEdit = nameEdit;
    this.passwordEdit = passwordEdit;
    this.privacyText = privacyText;
    this.registerButton = registerButton;
  }
}

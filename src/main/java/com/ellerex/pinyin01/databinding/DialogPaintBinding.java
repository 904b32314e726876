/*
 * Holds final references to views of a dialog layout that contains a SignatureView, two ImageViews
 * and two TextViews, built on the data binding library's ViewDataBinding. A generated subclass
 * resolves the views and passes them to the constructor, after which callers read the fields
 * directly.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellerex.pinyin01.view.SignatureView;
import com.ellerex.pinyin01.view.TouchView;

public abstract class DialogPaintBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final SignatureView signatureView;

  @NonNull
  public final TextView clearText;

  @NonNull
  public final TextView saveText;

  /**
   * Forwards the binding component, root view and observed-field count to ViewDataBinding, then
   * keeps five of the passed views in final fields.
   */
  public DialogPaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, ImageView iconClose, ImageView cancelIcon,
      SignatureView signatureView, TouchView touchView, TextView clearText, TextView saveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconClose = iconClose;
    this.cancelIcon = cancelIcon;
    this.signatureView = signatureView;
    this.clearText = clearText;
    this.saveText = saveText;
  }
}

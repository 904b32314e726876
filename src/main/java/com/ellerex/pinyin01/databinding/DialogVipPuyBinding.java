/*
 * Provides a FrameLayout as this binding's root by returning the public rootLayout field, which
 * other code assigns.
 */
package com.ellerex.pinyin01.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogVipPuyBinding implements ViewBinding {

  @NonNull
  public FrameLayout rootLayout;

  @Override
  public @NonNull FrameLayout getRoot() {
    return rootLayout;
  }

}

/*
 * Exposes a LinearLayout as this binding's root: getRoot returns the public rootLayout field,
 * which outside code assigns.
 */
package com.ellerex.pinyin01.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AdapterTextFootBinding implements ViewBinding {

  @NonNull
  public LinearLayout rootLayout;

  @Override
  public @NonNull LinearLayout getRoot() {
    return rootLayout;
  }

}

/*
 * Gives ViewBinding callers a RelativeLayout root: getRoot returns the public rootLayout field,
 * which is assigned by code outside this class.
 */
package com.ellerex.pinyin01.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPlantestResultBinding implements ViewBinding {

  @NonNull
  public RelativeLayout rootLayout;

  @Override
  public @NonNull RelativeLayout getRoot() {
    return rootLayout;
  }

}

/*
 * Wraps a single LinearLayout field named adContainer, set once by the constructor from a view
 * already looked up by the caller.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainydBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  public FragmentMainydBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}

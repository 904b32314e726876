/*
 * Holds typed references to the two LinearLayouts of the web screen. Both are set once in the
 * constructor and never reassigned.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWebBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final LinearLayout webLayout;

  /**
   * The local field count goes straight to ViewDataBinding, and the views arrive already looked up
   * by the caller.
   */
  public ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      LinearLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.webLayout = webLayout;
  }
}

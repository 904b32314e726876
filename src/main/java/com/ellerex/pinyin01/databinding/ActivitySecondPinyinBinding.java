/*
 * Holds final references to four views of one layout: the clickSmButton and clickMbButton
 * TextViews, a zdyjLayout container and an ad container. The constructor assigns each once, from
 * views a subclass supplies.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySecondPinyinBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView clickMbButton;

  @NonNull
  public final TextView clickSmButton;

  @NonNull
  public final LinearLayout zdyjLayout;

  /**
   * clickMbButton and clickSmButton are both TextViews, so only their position in this list tells
   * them apart.
   */
  public ActivitySecondPinyinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView clickMbButton,
      TextView clickSmButton,
      LinearLayout zdyjLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.clickMbButton = clickMbButton;
    this.clickSmButton = clickSmButton;
    this.zdyjLayout = zdyjLayout;
  }
}

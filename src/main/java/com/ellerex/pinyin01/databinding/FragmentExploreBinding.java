/*
 * Holds final references to five views of a fragment layout (one LinearLayout, three ImageViews
 * and a RelativeLayout) on top of ViewDataBinding.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExploreBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView imgTSSC;

  @NonNull
  public final ImageView imgYESX;

  @NonNull
  public final ImageView imgYeZs;

  @NonNull
  public final RelativeLayout relClickHypy;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding, then stores
   * each view argument in its same-named field.
   */
  public FragmentExploreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, ImageView imgTSSC, ImageView imgYESX, ImageView imgYeZs,
      RelativeLayout relClickHypy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.imgTSSC = imgTSSC;
    this.imgYESX = imgYESX;
    this.imgYeZs = imgYeZs;
    this.relClickHypy = relClickHypy;
  }
}

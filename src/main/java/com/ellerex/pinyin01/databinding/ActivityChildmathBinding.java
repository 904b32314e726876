/*
 * Holds direct references to six views of one layout, a LinearLayout container and five TextViews,
 * so callers can reach them without findViewById. The concrete subclass finds the views and passes
 * them in.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChildmathBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnAddition;

  @NonNull
  public final TextView btnDivision;

  @NonNull
  public final TextView btnMultiplication;

  @NonNull
  public final TextView btnNumber;

  @NonNull
  public final TextView btnSubtraction;

  public ActivityChildmathBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnAddition,
      TextView btnDivision,
      TextView btnMultiplication,
      TextView btnNumber,
      TextView btnSubtraction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnAddition = btnAddition;
    this.btnDivision = btnDivision;
    this.btnMultiplication = btnMultiplication;
    this.btnNumber = btnNumber;
    this.btnSubtraction = btnSubtraction;
  }
}

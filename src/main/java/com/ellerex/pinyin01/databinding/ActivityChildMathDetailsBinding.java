/*
 * Typed holder for the fourteen id-carrying views of one layout: a banner LinearLayout, three btn
 * TextViews, two LinearLayout groups and eight more TextViews. The generated subclass finds them
 * by id and passes them in, in alphabetical parameter order, which differs from the slot order the
 * views have in the layout.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChildMathDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnSpeak;

  @NonNull
  public final LinearLayout layoutFormula;

  @NonNull
  public final LinearLayout layoutNumber;

  @NonNull
  public final TextView tvFormulaSecondary;

  @NonNull
  public final TextView tvNum1;

  @NonNull
  public final TextView tvNum2;

  @NonNull
  public final TextView tvNumberConversion;

  @NonNull
  public final TextView tvNumberSecondary;

  @NonNull
  public final TextView tvOperator;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvText;

  /**
   * Each argument goes into its final field once. The parameter order must match the casts in
   * ActivityChildMathDetailsBindingImpl: most arguments are TextViews, so two swapped arguments
   * would still compile but would bind the wrong views.
   */
  public ActivityChildMathDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer,
      TextView btnNext,
      TextView btnPrevious,
      TextView btnSpeak,
      LinearLayout layoutFormula,
      LinearLayout layoutNumber,
      TextView tvFormulaSecondary,
      TextView tvNum1,
      TextView tvNum2,
      TextView tvNumberConversion,
      TextView tvNumberSecondary,
      TextView tvOperator,
      TextView tvResult,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpeak = btnSpeak;
    this.layoutFormula = layoutFormula;
    this.layoutNumber = layoutNumber;
    this.tvFormulaSecondary = tvFormulaSecondary;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNumberConversion = tvNumberConversion;
    this.tvNumberSecondary = tvNumberSecondary;
    this.tvOperator = tvOperator;
    this.tvResult = tvResult;
    this.tvText = tvText;
  }
}

/*
 * Holds references to nineteen views of one layout: four FrameLayouts, eight ImageViews numbered 1
 * to 4 in two sets, six TextViews and a LinearLayout container. The concrete subclass finds the
 * views and passes them in. The constructor gives the binding component, root and observed-field
 * count to ViewDataBinding before storing each view in a final field, so the references stay fixed
 * for the binding's lifetime.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFootExamBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivCheck4;

  @NonNull
  public final ImageView ivOption1;

  @NonNull
  public final ImageView ivOption2;

  @NonNull
  public final ImageView ivOption3;

  @NonNull
  public final ImageView ivOption4;

  /**
   * Declared as a TextView despite the iv prefix, and the subclass casts its slot to TextView to
   * match.
   */
  @NonNull
  public final TextView ivSpeak;

  @NonNull
  public final FrameLayout layoutOption1;

  @NonNull
  public final FrameLayout layoutOption2;

  @NonNull
  public final FrameLayout layoutOption3;

  @NonNull
  public final FrameLayout layoutOption4;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvShowAnswer;

  /**
   * Parameters run in alphabetical order of name, and each is stored in the field of the same
   * name. A caller that passes views of the same type in another order, such as ivCheck1 and
   * ivOption1, swaps them without any error.
   */
  public ActivityFootExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer,
      TextView btnNext,
      TextView btnPrevious,
      ImageView ivCheck1,
      ImageView ivCheck2,
      ImageView ivCheck3,
      ImageView ivCheck4,
      ImageView ivOption1,
      ImageView ivOption2,
      ImageView ivOption3,
      ImageView ivOption4,
      TextView ivSpeak,
      FrameLayout layoutOption1,
      FrameLayout layoutOption2,
      FrameLayout layoutOption3,
      FrameLayout layoutOption4,
      TextView tvPageIndex,
      TextView tvResult,
      TextView tvShowAnswer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivOption1 = ivOption1;
    this.ivOption2 = ivOption2;
    this.ivOption3 = ivOption3;
    this.ivOption4 = ivOption4;
    this.ivSpeak = ivSpeak;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.layoutOption3 = layoutOption3;
    this.layoutOption4 = layoutOption4;
    this.tvPageIndex = tvPageIndex;
    this.tvResult = tvResult;
    this.tvShowAnswer = tvShowAnswer;
  }
}

/*
 * Holds references to nineteen views of one layout: four FrameLayouts, two sets of four numbered
 * ImageViews, six TextViews and a LinearLayout container. The concrete subclass locates each view
 * and passes it in. The constructor gives the binding component, root and observed-field count to
 * ViewDataBinding, then stores each view in a final field.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFootExamVegetableBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView btnAnswer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnSpeak;

  @NonNull
  public final TextView btnTestResult;

  @NonNull
  public final ImageView ivCheck1;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivCheck3;

  @NonNull
  public final ImageView ivCheck4;

  @NonNull
  public final ImageView ivVegetable1;

  @NonNull
  public final ImageView ivVegetable2;

  @NonNull
  public final ImageView ivVegetable3;

  @NonNull
  public final ImageView ivVegetable4;

  @NonNull
  public final FrameLayout layoutOption1;

  @NonNull
  public final FrameLayout layoutOption2;

  @NonNull
  public final FrameLayout layoutOption3;

  @NonNull
  public final FrameLayout layoutOption4;

  @NonNull
  public final TextView tvPage;

  /**
   * Parameters are in alphabetical order of name and go straight to the matching fields. The eight
   * ImageViews share one type and the six TextViews another, so passing them in another order
   * still compiles but binds the wrong view to a field, for example ivCheck1 in place of
   * ivVegetable1.
   */
  public ActivityFootExamVegetableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer,
      TextView btnAnswer,
      TextView btnNext,
      TextView btnPrevious,
      TextView btnSpeak,
      TextView btnTestResult,
      ImageView ivCheck1,
      ImageView ivCheck2,
      ImageView ivCheck3,
      ImageView ivCheck4,
      ImageView ivVegetable1,
      ImageView ivVegetable2,
      ImageView ivVegetable3,
      ImageView ivVegetable4,
      FrameLayout layoutOption1,
      FrameLayout layoutOption2,
      FrameLayout layoutOption3,
      FrameLayout layoutOption4,
      TextView tvPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnAnswer = btnAnswer;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpeak = btnSpeak;
    this.btnTestResult = btnTestResult;
    this.ivCheck1 = ivCheck1;
    this.ivCheck2 = ivCheck2;
    this.ivCheck3 = ivCheck3;
    this.ivCheck4 = ivCheck4;
    this.ivVegetable1 = ivVegetable1;
    this.ivVegetable2 = ivVegetable2;
    this.ivVegetable3 = ivVegetable3;
    this.ivVegetable4 = ivVegetable4;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.layoutOption3 = layoutOption3;
    this.layoutOption4 = layoutOption4;
    this.tvPage = tvPage;
  }
}

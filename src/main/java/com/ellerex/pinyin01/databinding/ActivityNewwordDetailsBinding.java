/*
 * Holds final references to eleven views of one layout: a LinearLayout container, an ImageView and
 * nine TextViews. A subclass looks up and casts the views and passes them to the constructor. The
 * constructor hands the component, root and observed-field count to ViewDataBinding before storing
 * the views.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityNewwordDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnDictionary;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPrevious;

  @NonNull
  public final TextView btnSpeak;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final TextView tvCombineWords;

  @NonNull
  public final TextView tvRadicals;

  @NonNull
  public final TextView tvSpell;

  @NonNull
  public final TextView tvStrokeCount;

  @NonNull
  public final TextView tvText;

  /**
   * Arguments are in name order; for example, btnDictionary comes second and tvText last. Because
   * nine of them are TextViews, a wrong slot in a subclass compiles but binds the wrong view.
   */
  public ActivityNewwordDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnDictionary,
      TextView btnNext,
      TextView btnPrevious,
      TextView btnSpeak,
      ImageView ivCollect,
      TextView tvCombineWords,
      TextView tvRadicals,
      TextView tvSpell,
      TextView tvStrokeCount,
      TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnDictionary = btnDictionary;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.btnSpeak = btnSpeak;
    this.ivCollect = ivCollect;
    this.tvCombineWords = tvCombineWords;
    this.tvRadicals = tvRadicals;
    this.tvSpell = tvSpell;
    this.tvStrokeCount = tvStrokeCount;
    this.tvText = tvText;
  }
}

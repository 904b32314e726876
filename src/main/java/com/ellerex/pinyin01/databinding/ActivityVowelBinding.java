/*
 * Holds final references to thirteen views: the tvAlphabet, tvSpellText and tvText texts, the
 * layoutSpellTone container with tvSpellTone and four numbered tone TextViews, the previous, play
 * and next controls, and an ad container. A subclass locates the views and the constructor assigns
 * each field once, so callers use the fields instead of id lookups.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityVowelBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnPlay;

  @NonNull
  public final TextView btnPrev;

  @NonNull
  public final LinearLayout layoutSpellTone;

  @NonNull
  public final TextView tvAlphabet;

  @NonNull
  public final TextView tvSpellText;

  @NonNull
  public final TextView tvSpellTone;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTone1;

  @NonNull
  public final TextView tvTone2;

  @NonNull
  public final TextView tvTone3;

  @NonNull
  public final TextView tvTone4;

  /**
   * Eleven of the thirteen parameters are TextViews, so the compiler cannot catch a misordered
   * argument; position is the only link to the field.
   */
  public ActivityVowelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView btnNext,
      TextView btnPlay,
      TextView btnPrev,
      LinearLayout layoutSpellTone,
      TextView tvAlphabet,
      TextView tvSpellText,
      TextView tvSpellTone,
      TextView tvText,
      TextView tvTone1,
      TextView tvTone2,
      TextView tvTone3,
      TextView tvTone4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnNext = btnNext;
    this.btnPlay = btnPlay;
    this.btnPrev = btnPrev;
    this.layoutSpellTone = layoutSpellTone;
    this.tvAlphabet = tvAlphabet;
    this.tvSpellText = tvSpellText;
    this.tvSpellTone = tvSpellTone;
    this.tvText = tvText;
    this.tvTone1 = tvTone1;
    this.tvTone2 = tvTone2;
    this.tvTone3 = tvTone3;
    this.tvTone4 = tvTone4;
  }
}

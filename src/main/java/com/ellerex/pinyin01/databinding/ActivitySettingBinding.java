/*
 * Exposes five views of a settings layout: the tvTotalWord text, the etDayTaskWord input, the
 * btnReset and btnSave controls and an ad container. The constructor assigns each final field
 * once, from views a subclass has already located.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView btnReset;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etDayTaskWord;

  @NonNull
  public final TextView tvTotalWord;

  /**
   * btnReset and btnSave are adjacent TextView parameters, so their order must match the field
   * order or the two controls swap.
   */
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView btnReset,
      TextView btnSave,
      EditText etDayTaskWord,
      TextView tvTotalWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.etDayTaskWord = etDayTaskWord;
    this.tvTotalWord = tvTotalWord;
  }
}

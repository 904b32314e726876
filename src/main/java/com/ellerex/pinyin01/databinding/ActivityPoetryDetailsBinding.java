/*
 * Holds final, non-null references to seven views of one layout: the SpellTextViews title, the
 * dynasty-and-author text, a RecyclerView, three TextView controls and an ad container. A subclass
 * finds the views and hands them to the constructor, which assigns each field once, so screen code
 * reads views as fields instead of searching by id.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ellerex.pinyin01.view.SpellTextViews;

public abstract class ActivityPoetryDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView dynastyAndAuthorView;

  @NonNull
  public final SpellTextViews nameView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView voiceButton;

  /**
   * Arguments map to fields by position alone. Four share the TextView type, so a swapped pair
   * would still compile and would bind the wrong view.
   */
  public ActivityPoetryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView dynastyAndAuthorView,
      SpellTextViews nameView,
      TextView nextButton,
      TextView previousButton,
      RecyclerView recyclerView,
      TextView voiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.dynastyAndAuthorView = dynastyAndAuthorView;
    this.nameView = nameView;
    this.nextButton = nextButton;
    this.previousButton = previousButton;
    this.recyclerView = recyclerView;
    this.voiceButton = voiceButton;
  }
}

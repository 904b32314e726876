/*
 * Exposes the word book screen's views as typed final fields: a content LinearLayout, a
 * RecyclerView, and five TextViews, including ones named for the previous page, the next page, the
 * page label and an empty-data hint.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWordBookBinding extends ViewDataBinding {

  @NonNull
  public final TextView addClicks;

  @NonNull
  public final TextView cvNextPage;

  @NonNull
  public final TextView cvPreviousPage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView notDataHint;

  @NonNull
  public final TextView tvPage;

  /**
   * Parameters follow the field names in alphabetical order, not the slot order of the layout, so
   * the subclass must pass each view to the parameter with its matching name.
   */
  public ActivityWordBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addClicks,
      TextView cvNextPage,
      TextView cvPreviousPage,
      LinearLayout llContent,
      RecyclerView mRecyclerView,
      TextView notDataHint,
      TextView tvPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addClicks = addClicks;
    this.cvNextPage = cvNextPage;
    this.cvPreviousPage = cvPreviousPage;
    this.llContent = llContent;
    this.mRecyclerView = mRecyclerView;
    this.notDataHint = notDataHint;
    this.tvPage = tvPage;
  }
}

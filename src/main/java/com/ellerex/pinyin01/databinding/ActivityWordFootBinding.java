/*
 * Holds the eleven views of the word foot screen as final typed fields: two RecyclerViews, two
 * RelativeLayouts, a content LinearLayout, and six TextViews. The TextViews include ones named for
 * page navigation and an empty-data hint. Each field is assigned once and never changes
 * afterwards.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityWordFootBinding extends ViewDataBinding {

  @NonNull
  public final TextView cvNextPage;

  @NonNull
  public final TextView cvPreviousPage;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RecyclerView mRecyclerViewFruits;

  @NonNull
  public final TextView notDataHint;

  @NonNull
  public final RelativeLayout relFruitsRecycler;

  @NonNull
  public final RelativeLayout relRecyclerVegetable;

  @NonNull
  public final TextView tvClickFruits;

  @NonNull
  public final TextView tvClickmain;

  @NonNull
  public final TextView tvPage;

  /**
   * Parameters arrive in alphabetical order of the field names, which differs from the layout slot
   * order. A caller passing views by position must therefore match each view to its name. Every
   * field is final and assigned only here, so a wrong pairing cannot be corrected later on the
   * same binding.
   */
  public ActivityWordFootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cvNextPage,
      TextView cvPreviousPage,
      LinearLayout llContent,
      RecyclerView mRecyclerView,
      RecyclerView mRecyclerViewFruits,
      TextView notDataHint,
      RelativeLayout relFruitsRecycler,
      RelativeLayout relRecyclerVegetable,
      TextView tvClickFruits,
      TextView tvClickmain,
      TextView tvPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvNextPage = cvNextPage;
    this.cvPreviousPage = cvPreviousPage;
    this.llContent = llContent;
    this.mRecyclerView = mRecyclerView;
    this.mRecyclerViewFruits = mRecyclerViewFruits;
    this.notDataHint = notDataHint;
    this.relFruitsRecycler = relFruitsRecycler;
    this.relRecyclerVegetable = relRecyclerVegetable;
    this.tvClickFruits = tvClickFruits;
    this.tvClickmain = tvClickmain;
    this.tvPage = tvPage;
  }
}

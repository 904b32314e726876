/*
 * Holds references to a LinearLayout container, an ImageView and a RecyclerView from one layout.
 * The concrete subclass locates them and passes them to the constructor, which sets up
 * ViewDataBinding before storing each in a final field.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityFootDetailsBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityFootDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      ImageView ivCollect,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.ivCollect = ivCollect;
    this.recyclerView = recyclerView;
  }
}

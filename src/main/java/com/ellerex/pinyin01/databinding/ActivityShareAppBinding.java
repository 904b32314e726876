package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Keeps final references to three views: an ivIcon image, a btnShared TextView and an ad
 * container. The constructor sets them once, from views located by a subclass.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView btnShared;

  @NonNull
  public final ImageView ivIcon;

  /**
   * The three parameters have distinct types, but they still map to fields purely by position.
   */
  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView btnShared,
      ImageView ivIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.btnShared = btnShared;
    this.ivIcon = ivIcon;
  }
}

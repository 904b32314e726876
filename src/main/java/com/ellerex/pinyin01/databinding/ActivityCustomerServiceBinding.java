/*
 * Holds references to a LinearLayout container and two TextViews from one layout. The concrete
 * subclass finds them and passes them to the constructor, which sets up ViewDataBinding before
 * storing each view.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCustomerServiceBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView btnFeedback;

  @NonNull
  public final TextView tvQq;

  public ActivityCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer,
      TextView btnFeedback,
      TextView tvQq) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnFeedback = btnFeedback;
    this.tvQq = tvQq;
  }
}

/*
 * Holds references to a LinearLayout container, two TextViews and an EditText from one layout. The
 * concrete subclass locates them and passes them in. The constructor sets up ViewDataBinding with
 * the binding component, root and observed-field count before storing each view.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFeedBackBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer,
      TextView btnSubmit,
      EditText etContent,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }
}

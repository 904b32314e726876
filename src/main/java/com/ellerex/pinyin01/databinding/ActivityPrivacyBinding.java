/*
 * Exposes the two views of a privacy layout, a LollipopFixedWebView and a banner container, as
 * final fields. The constructor sets both once, from views that a subclass has located.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ellerex.pinyin01.view.LollipopFixedWebView;

public abstract class ActivityPrivacyBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final LollipopFixedWebView webView;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer,
      LollipopFixedWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.webView = webView;
  }
}

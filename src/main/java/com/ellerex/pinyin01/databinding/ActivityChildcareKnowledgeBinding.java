/*
 * Typed holder for one layout's only id-carrying view, a LinearLayout banner container, which the
 * generated subclass passes in and this class keeps in a final field.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityChildcareKnowledgeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout bannerContainer;

  public ActivityChildcareKnowledgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
  }
}

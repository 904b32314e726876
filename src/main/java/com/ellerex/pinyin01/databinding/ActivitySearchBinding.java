/*
 * Exposes three views of a search layout as final fields: the searchAddressEdit input, the
 * searchButton TextView and an ad container. The constructor fills each field once.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final EditText searchAddressEdit;

  @NonNull
  public final TextView searchButton;

  /**
   * Views arrive in field order from the subclass, which reads them out of the mapped slot array.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      EditText searchAddressEdit,
      TextView searchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.searchAddressEdit = searchAddressEdit;
    this.searchButton = searchButton;
  }
}

/*
 * Holds references to nine views of one layout: four LinearLayouts, four ImageViews and a further
 * LinearLayout container. The concrete subclass finds the views and passes them in. The
 * constructor first hands the binding component, root and observed-field count to ViewDataBinding,
 * then stores every view in a final field.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView ivOverlook;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final ImageView ivTraffic;

  @NonNull
  public final ImageView ivZoom;

  @NonNull
  public final LinearLayout linOverlook;

  @NonNull
  public final LinearLayout linRotate;

  @NonNull
  public final LinearLayout linTraffic;

  @NonNull
  public final LinearLayout linZoom;

  /**
   * Parameters are in alphabetical order of name, and each goes straight to the field of the same
   * name, so callers must pass the views in that order.
   */
  public ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      ImageView ivOverlook,
      ImageView ivRotate,
      ImageView ivTraffic,
      ImageView ivZoom,
      LinearLayout linOverlook,
      LinearLayout linRotate,
      LinearLayout linTraffic,
      LinearLayout linZoom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.ivOverlook = ivOverlook;
    this.ivRotate = ivRotate;
    this.ivTraffic = ivTraffic;
    this.ivZoom = ivZoom;
    this.linOverlook = linOverlook;
    this.linRotate = linRotate;
    this.linTraffic = linTraffic;
    this.linZoom = linZoom;
  }
}

/*
 * Holds final references to three views of a launch layout: the gameIcon image, the
 * splashContainer layout and the tvAppName text. The constructor assigns each once.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplLaunchBinding extends ViewDataBinding {

  @NonNull
  public final ImageView gameIcon;

  @NonNull
  public final LinearLayout splashContainer;

  @NonNull
  public final TextView tvAppName;

  /**
   * The parameter order is gameIcon, splashContainer, tvAppName. The subclass passes slots 2, 1
   * and 3 to match it.
   */
  public ActivitySplLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gameIcon,
      LinearLayout splashContainer,
      TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameIcon = gameIcon;
    this.splashContainer = splashContainer;
    this.tvAppName = tvAppName;
  }
}

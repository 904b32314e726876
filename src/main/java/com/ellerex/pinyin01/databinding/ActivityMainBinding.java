/*
 * Holds final references to thirteen views of one layout: four groups of a LinearLayout, an
 * ImageView and a TextView, plus a ViewPager2. A subclass locates and casts the views and passes
 * them to the constructor. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding before storing the views.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  @NonNull
  public final ImageView tabIcon1;

  @NonNull
  public final ImageView tabIcon2;

  @NonNull
  public final ImageView tabIcon3;

  @NonNull
  public final ImageView tabIcon4;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView tabText3;

  @NonNull
  public final TextView tabText4;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The four LinearLayouts come first, then the four ImageViews, the four TextViews, and the
   * ViewPager2 last. Passing two views of the same type in swapped slots would still compile, but
   * would bind those fields to the wrong views.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout tab1,
      LinearLayout tab2,
      LinearLayout tab3,
      LinearLayout tab4,
      ImageView tabIcon1,
      ImageView tabIcon2,
      ImageView tabIcon3,
      ImageView tabIcon4,
      TextView tabText1,
      TextView tabText2,
      TextView tabText3,
      TextView tabText4,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabIcon1 = tabIcon1;
    this.tabIcon2 = tabIcon2;
    this.tabIcon3 = tabIcon3;
    this.tabIcon4 = tabIcon4;
    this.tabText1 = tabText1;
    this.tabText2 = tabText2;
    this.tabText3 = tabText3;
    this.tabText4 = tabText4;
    this.viewPager = viewPager;
  }
}

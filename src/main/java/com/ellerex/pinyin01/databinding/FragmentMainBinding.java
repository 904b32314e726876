/*
 * Exposes the main fragment's views as final typed fields. These are an ad LinearLayout, sixteen
 * item TextViews numbered 0 to 15, TextViews named for the previous page, next page and a page
 * label, and four more named homePage, plan, search and wordBook. The constructor only stores what
 * it is given; the views are found before it is called.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final TextView homePage;

  /**
   * Fields are declared in string order, so item10 to item15 sit between item1 and item2; index
   * order has to come from the names, not the declaration order.
   */
  @NonNull
  public final TextView item0;

  @NonNull
  public final TextView item1;

  @NonNull
  public final TextView item10;

  @NonNull
  public final TextView item11;

  @NonNull
  public final TextView item12;

  @NonNull
  public final TextView item13;

  @NonNull
  public final TextView item14;

  @NonNull
  public final TextView item15;

  @NonNull
  public final TextView item2;

  @NonNull
  public final TextView item3;

  @NonNull
  public final TextView item4;

  @NonNull
  public final TextView item5;

  @NonNull
  public final TextView item6;

  @NonNull
  public final TextView item7;

  @NonNull
  public final TextView item8;

  @NonNull
  public final TextView item9;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final TextView pageText;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView prevPage;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView wordBook;

  /**
   * Twenty-four views are passed in that same string order. Because all but the first are
   * TextViews, the compiler cannot catch two swapped arguments.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout,
      TextView homePage,
      TextView item0,
      TextView item1,
      TextView item10,
      TextView item11,
      TextView item12,
      TextView item13,
      TextView item14,
      TextView item15,
      TextView item2,
      TextView item3,
      TextView item4,
      TextView item5,
      TextView item6,
      TextView item7,
      TextView item8,
      TextView item9,
      TextView nextPage,
      TextView pageText,
      TextView plan,
      TextView prevPage,
      TextView search,
      TextView wordBook) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.homePage = homePage;
    this.item0 = item0;
    this.item1 = item1;
    this.item10 = item10;
    this.item11 = item11;
    this.item12 = item12;
    this.item13 = item13;
    this.item14 = item14;
    this.item15 = item15;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
    this.item9 = item9;
    this.nextPage = nextPage;
    this.pageText = pageText;
    this.plan = plan;
    this.prevPage = prevPage;
    this.search = search;
    this.wordBook = wordBook;
  }
}

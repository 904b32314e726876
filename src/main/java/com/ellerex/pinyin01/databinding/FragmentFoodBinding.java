/*
 * Gives typed access to a food screen with two parallel sets of six entries, one named for
 * vegetables and one for fruits. Each entry, indexed 0 to 5, has a LinearLayout item, an ImageView
 * and a TextView. Each set also has its own layout container, previous and next TextViews and a
 * page label. On top of that there is a tab TextView per set, exam and word book LinearLayouts,
 * and an ad container. All views are final and assigned once in the constructor, so the fields
 * never change after the binding is built.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the food screen views under the names FoodFragment uses; the two vegetable grid rows are
 * not kept as fields.
 */
public abstract class FragmentFoodBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnVegetableNext;

  @NonNull
  public final TextView btnFruitsNext;

  @NonNull
  public final TextView btnVegetablePrev;

  @NonNull
  public final TextView btnFruitsPrev;

  /**
   * Image fields alternate vegetable then fruit for each index from 0 to 5, the same interleaving
   * used by the constructor parameters.
   */
  @NonNull
  public final ImageView ivVegetable0;

  @NonNull
  public final ImageView ivFruits0;

  @NonNull
  public final ImageView ivVegetable1;

  @NonNull
  public final ImageView ivFruits1;

  @NonNull
  public final ImageView ivVegetable2;

  @NonNull
  public final ImageView ivFruits2;

  @NonNull
  public final ImageView ivVegetable3;

  @NonNull
  public final ImageView ivFruits3;

  @NonNull
  public final ImageView ivVegetable4;

  @NonNull
  public final ImageView ivFruits4;

  @NonNull
  public final ImageView ivVegetable5;

  @NonNull
  public final ImageView ivFruits5;

  @NonNull
  public final LinearLayout layoutFruits;

  /**
   * btnExam and btnWordBook are typed LinearLayout, so TextView setters are not available on them
   * directly.
   */
  @NonNull
  public final LinearLayout btnExam;

  @NonNull
  public final LinearLayout btnWordBook;

  @NonNull
  public final LinearLayout layoutVegetable;

  /**
   * From here the text, item and label fields follow no single grouping; for example,
   * itemVegetable3 and itemFruits3 are declared right after index 0, so look fields up by name,
   * not position.
   */
  @NonNull
  public final TextView tvVegetable0;

  /**
   * Each index has both an item LinearLayout and a TextView field, so a caller can reach the
   * container and the label separately.
   */
  @NonNull
  public final LinearLayout itemVegetable0;

  @NonNull
  public final LinearLayout itemVegetable3;

  @NonNull
  public final LinearLayout itemFruits3;

  @NonNull
  public final LinearLayout itemFruits0;

  @NonNull
  public final TextView tvFruits0;

  @NonNull
  public final TextView tvVegetable1;

  @NonNull
  public final LinearLayout itemVegetable1;

  @NonNull
  public final LinearLayout itemFruits1;

  @NonNull
  public final TextView tvFruits1;

  @NonNull
  public final TextView tvVegetable2;

  @NonNull
  public final LinearLayout itemVegetable2;

  @NonNull
  public final LinearLayout itemFruits2;

  @NonNull
  public final TextView tvFruits2;

  @NonNull
  public final TextView tvVegetable3;

  @NonNull
  public final TextView tvFruits3;

  @NonNull
  public final TextView tvVegetable4;

  @NonNull
  public final LinearLayout itemVegetable4;

  @NonNull
  public final LinearLayout itemFruits4;

  @NonNull
  public final TextView tvFruits4;

  @NonNull
  public final TextView tvVegetable5;

  @NonNull
  public final LinearLayout itemVegetable5;

  @NonNull
  public final LinearLayout itemFruits5;

  @NonNull
  public final TextView tvFruits5;

  /**
   * There is one tab TextView per set, and nothing in this class ties them to layoutVegetable or
   * layoutFruits; any switching between the sets happens in the code using this binding.
   */
  @NonNull
  public final TextView tvTabFruits;

  @NonNull
  public final TextView tvTabVegetable;

  /**
   * Each set keeps its own page label, so the vegetable and fruit pages can show different
   * numbers.
   */
  @NonNull
  public final TextView tvVegetablePage;

  @NonNull
  public final TextView tvFruitsPage;

  /**
   * The arguments come in the order FragmentFoodBindingImpl passes its slots; linRoots and
   * linRoots2 are accepted but not stored.
   */
  public FragmentFoodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btnVegetableNext, TextView btnFruitsNext,
      TextView btnVegetablePrev, TextView btnFruitsPrev, ImageView ivVegetable0,
      ImageView ivFruits0, ImageView ivVegetable1, ImageView ivFruits1, ImageView ivVegetable2,
      ImageView ivFruits2, ImageView ivVegetable3, ImageView ivFruits3, ImageView ivVegetable4,
      ImageView ivFruits4, ImageView ivVegetable5, ImageView ivFruits5, LinearLayout layoutFruits,
      LinearLayout btnExam, LinearLayout linRoots, LinearLayout linRoots2, LinearLayout btnWordBook,
      LinearLayout layoutVegetable, TextView tvVegetable0, LinearLayout itemVegetable0,
      LinearLayout itemVegetable3, LinearLayout itemFruits3, LinearLayout itemFruits0,
      TextView tvFruits0, TextView tvVegetable1, LinearLayout itemVegetable1,
      LinearLayout itemFruits1, TextView tvFruits1, TextView tvVegetable2,
      LinearLayout itemVegetable2, LinearLayout itemFruits2, TextView tvFruits2,
      TextView tvVegetable3, TextView tvFruits3, TextView tvVegetable4, LinearLayout itemVegetable4,
      LinearLayout itemFruits4, TextView tvFruits4, TextView tvVegetable5,
      LinearLayout itemVegetable5, LinearLayout itemFruits5, TextView tvFruits5,
      TextView tvTabFruits, TextView tvTabVegetable, TextView tvVegetablePage,
      TextView tvFruitsPage) {
    // Every assignment below plainly copies the parameter with the same name. A caller that swaps
    // two arguments of the same type, for example two TextViews, gets fields that silently point
    // at the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnVegetableNext = btnVegetableNext;
    this.btnFruitsNext = btnFruitsNext;
    this.btnVegetablePrev = btnVegetablePrev;
    this.btnFruitsPrev = btnFruitsPrev;
    this.ivVegetable0 = ivVegetable0;
    this.ivFruits0 = ivFruits0;
    this.ivVegetable1 = ivVegetable1;
    this.ivFruits1 = ivFruits1;
    this.ivVegetable2 = ivVegetable2;
    this.ivFruits2 = ivFruits2;
    this.ivVegetable3 = ivVegetable3;
    this.ivFruits3 = ivFruits3;
    this.ivVegetable4 = ivVegetable4;
    this.ivFruits4 = ivFruits4;
    this.ivVegetable5 = ivVegetable5;
    this.ivFruits5 = ivFruits5;
    this.layoutFruits = layoutFruits;
    this.btnExam = btnExam;
    this.btnWordBook = btnWordBook;
    this.layoutVegetable = layoutVegetable;
    this.tvVegetable0 = tvVegetable0;
    this.itemVegetable0 = itemVegetable0;
    this.itemVegetable3 = itemVegetable3;
    this.itemFruits3 = itemFruits3;
    this.itemFruits0 = itemFruits0;
    this.tvFruits0 = tvFruits0;
    this.tvVegetable1 = tvVegetable1;
    this.itemVegetable1 = itemVegetable1;
    this.itemFruits1 = itemFruits1;
    this.tvFruits1 = tvFruits1;
    this.tvVegetable2 = tvVegetable2;
    this.itemVegetable2 = itemVegetable2;
    this.itemFruits2 = itemFruits2;
    this.tvFruits2 = tvFruits2;
    this.tvVegetable3 = tvVegetable3;
    this.tvFruits3 = tvFruits3;
    this.tvVegetable4 = tvVegetable4;
    this.itemVegetable4 = itemVegetable4;
    this.itemFruits4 = itemFruits4;
    this.tvFruits4 = tvFruits4;
    this.tvVegetable5 = tvVegetable5;
    this.itemVegetable5 = itemVegetable5;
    this.itemFruits5 = itemFruits5;
    this.tvFruits5 = tvFruits5;
    this.tvTabFruits = tvTabFruits;
    this.tvTabVegetable = tvTabVegetable;
    this.tvVegetablePage = tvVegetablePage;
    this.tvFruitsPage = tvFruitsPage;
  }
}

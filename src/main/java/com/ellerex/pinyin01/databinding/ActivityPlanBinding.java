/*
 * Holds final references to twelve views of one layout: two RecyclerViews, a FrameLayout, a
 * LinearLayout and eight TextViews. A subclass resolves and casts each view and passes it to the
 * constructor. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding before storing the views.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPlanBinding extends ViewDataBinding {

  @NonNull
  public final TextView btnNextDay;

  @NonNull
  public final TextView btnPreviousDay;

  @NonNull
  public final TextView btnStartPlan;

  @NonNull
  public final FrameLayout flGuide;

  @NonNull
  public final TextView ivSetting;

  @NonNull
  public final LinearLayout llPlanContent;

  @NonNull
  public final RecyclerView rvDates;

  @NonNull
  public final RecyclerView rvWords;

  @NonNull
  public final TextView tvPageCount;

  @NonNull
  public final TextView tvStartExam;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYearMonth;

  /**
   * Parameters are in name order. ivSetting is typed as TextView here, and the view at that slot
   * must be a TextView for the subclass's cast to succeed. Swapping rvDates and rvWords would
   * still compile, because both are RecyclerViews.
   */
  public ActivityPlanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNextDay,
      TextView btnPreviousDay,
      TextView btnStartPlan,
      FrameLayout flGuide,
      TextView ivSetting,
      LinearLayout llPlanContent,
      RecyclerView rvDates,
      RecyclerView rvWords,
      TextView tvPageCount,
      TextView tvStartExam,
      TextView tvTitle,
      TextView tvYearMonth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNextDay = btnNextDay;
    this.btnPreviousDay = btnPreviousDay;
    this.btnStartPlan = btnStartPlan;
    this.flGuide = flGuide;
    this.ivSetting = ivSetting;
    this.llPlanContent = llPlanContent;
    this.rvDates = rvDates;
    this.rvWords = rvWords;
    this.tvPageCount = tvPageCount;
    this.tvStartExam = tvStartExam;
    this.tvTitle = tvTitle;
    this.tvYearMonth = tvYearMonth;
  }
}

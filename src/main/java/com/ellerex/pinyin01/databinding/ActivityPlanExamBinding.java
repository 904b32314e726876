/*
 * Holds final references to thirteen TextViews of one layout, eight of them numbered option1 to
 * option8. A subclass looks up and casts each view and passes it to the constructor. The
 * constructor forwards the component, root and observed-field count to ViewDataBinding before
 * storing them.
 */
package com.ellerex.pinyin01.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlanExamBinding extends ViewDataBinding {

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView option1;

  @NonNull
  public final TextView option2;

  @NonNull
  public final TextView option3;

  @NonNull
  public final TextView option4;

  @NonNull
  public final TextView option5;

  @NonNull
  public final TextView option6;

  @NonNull
  public final TextView option7;

  @NonNull
  public final TextView option8;

  @NonNull
  public final TextView previousButton;

  @NonNull
  public final TextView resultButton;

  @NonNull
  public final TextView spellView;

  @NonNull
  public final TextView voiceButton;

  /**
   * All thirteen parameters are TextViews, so the compiler cannot catch a subclass that passes
   * views in the wrong order. Each field then silently refers to a different view, for example
   * nextButton getting an option view.
   */
  public ActivityPlanExamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nextButton,
      TextView option1,
      TextView option2,
      TextView option3,
      TextView option4,
      TextView option5,
      TextView option6,
      TextView option7,
      TextView option8,
      TextView previousButton,
      TextView resultButton,
      TextView spellView,
      TextView voiceButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nextButton = nextButton;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
    this.option4 = option4;
    this.option5 = option5;
    this.option6 = option6;
    this.option7 = option7;
    this.option8 = option8;
    this.previousButton = previousButton;
    this.resultButton = resultButton;
    this.spellView = spellView;
    this.voiceButton = voiceButton;
  }
}

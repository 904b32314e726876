package com.mylhyl.circledialog.view.listener;

import android.view.View;

/**
 * Stands for CircleDialog's OnButtonClickListener (com.mylhyl:circleDialog, not served): a dialog
 * button's listener; returning true closes the dialog.
 */
public interface OnButtonClickListener {
    boolean onClick(View v);
}

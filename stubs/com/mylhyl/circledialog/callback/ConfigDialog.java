package com.mylhyl.circledialog.callback;

import com.mylhyl.circledialog.params.DialogParams;

/** Stands for CircleDialog's ConfigDialog (com.mylhyl:circleDialog, not served). */
public interface ConfigDialog {
    void onConfig(DialogParams params);
}

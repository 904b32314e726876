package com.mylhyl.circledialog.params;

/**
 * Stands for CircleDialog's DialogParams (com.mylhyl:circleDialog, not served): the window
 * settings a {@code configDialog} callback may change.
 */
public class DialogParams {
    /** Whether the screen behind the dialog is dimmed. */
    public boolean isDimEnabled = true;
}

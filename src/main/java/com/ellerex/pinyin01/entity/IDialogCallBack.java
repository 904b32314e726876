package com.ellerex.pinyin01.entity;

/**
 * A dialog's answer: "1" confirm, "2" the other choice, or the text typed into the dialog.
 */
public interface IDialogCallBack {
    /**
     * Called once per answer. ResetPlanDialog sends only "1".
     */
    void ok(String value);
}

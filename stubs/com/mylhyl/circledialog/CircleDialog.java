/*
 * Collects texts, listeners and window options, then show hands the builder to a new
 * BaseCircleDialog.
 */
package com.mylhyl.circledialog;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;
import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

/**
 * Stands for CircleDialog (com.mylhyl:circleDialog, not served): its {@link Builder} makes either
 * a progress dialog or a title/text dialog with a negative and a positive button.
 */
public class CircleDialog {

    public static class Builder {
        final DialogParams params = new DialogParams();
        float width = 0.8f;
        boolean cancelable = true;
        boolean canceledOnTouchOutside = true;
        String title;
        String text;
        String progressText;
        int progressStyle;
        String negativeText;
        OnButtonClickListener negativeListener;
        String positiveText;
        OnButtonClickListener positiveListener;

        public Builder configDialog(ConfigDialog configDialog) {
            configDialog.onConfig(params);
            return this;
        }

        /** Width as a fraction of the screen width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        /** Makes this a progress dialog showing the text under the bar. */
        public Builder setProgressText(String progressText) {
            this.progressText = progressText;
            return this;
        }

        /** 1: a spinner; otherwise a horizontal bar. */
        public Builder setProgressStyle(int style) {
            this.progressStyle = style;
            return this;
        }

        public Builder setNegative(String text, OnButtonClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        public Builder setPositive(String text, OnButtonClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public BaseCircleDialog show(FragmentManager manager) {
            BaseCircleDialog dialog = new BaseCircleDialog();
            dialog.builder = this;
            dialog.width = width;
            // Of the window settings, only dimming comes from configDialog and the radius is fixed
            // at 10 dp here, whereas CircleDialog's DialogParams also carries gravity and radius
            // for a callback to set.
            dialog.dimEnabled = params.isDimEnabled;
            dialog.setRadius(10);
            dialog.setCancelable(cancelable);
            dialog.show(manager, "CircleDialog");
            return dialog;
        }
    }
}

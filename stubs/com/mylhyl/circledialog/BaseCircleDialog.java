/*
 * Builds the dialog view in code from the fields the Builder set, as either a progress layout or
 * text with buttons.
 */
package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mylhyl.circledialog.view.listener.OnButtonClickListener;

/**
 * Stands for CircleDialog's BaseCircleDialog (com.mylhyl:circleDialog, not served): the dialog
 * that {@link CircleDialog.Builder#show} puts up, either a progress bar with its text or a title,
 * a text and the negative and positive buttons.
 */
public class BaseCircleDialog extends AbsBaseCircleDialog {
    CircleDialog.Builder builder;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        // With progress text set, the title, text and buttons are left out and the bar is always
        // indeterminate, whereas CircleDialog can show a title and buttons with its progress and a
        // set progress value.
        if (builder.progressText != null) {
            ProgressBar bar = new ProgressBar(context, null, builder.progressStyle == 1
                    ? android.R.attr.progressBarStyle : android.R.attr.progressBarStyleHorizontal);
            bar.setIndeterminate(true);
            root.addView(bar, new LinearLayout.LayoutParams(
                    builder.progressStyle == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            root.addView(text(context, builder.progressText, 15, pad));
            return root;
        }
        if (builder.title != null) {
            TextView title = text(context, builder.title, 18, pad);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (builder.text != null) {
            root.addView(text(context, builder.text, 15, pad));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        if (builder.negativeText != null) {
            buttons.addView(button(context, builder.negativeText, builder.negativeListener, pad));
        }
        if (builder.positiveText != null) {
            buttons.addView(button(context, builder.positiveText, builder.positiveListener, pad));
        }
        root.addView(buttons, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView text(Context context, String value, int sp, int pad) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(0, pad / 2, 0, pad / 2);
        return view;
    }

    /** A button closes the dialog when it has no listener or its listener returns true. */
    private TextView button(Context context, String value, OnButtonClickListener listener, int pad) {
        TextView view = text(context, value, 16, pad);
        view.setTextColor(Color.parseColor("#FFBF0F"));
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setOnClickListener(v -> {
            if (listener == null || listener.onClick(v)) {
                dismiss();
            }
        });
        return view;
    }
}

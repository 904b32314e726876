package com.mylhyl.circledialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Stands for CircleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog, not served): a
 * DialogFragment whose subclass gives its view in {@link #createView}; the window gets a rounded
 * background of the given colour, the given gravity and a width as a fraction of the screen.
 */
public abstract class AbsBaseCircleDialog extends DialogFragment {
    private int radius;
    private int backgroundColor = Color.WHITE;
    private int gravity = Gravity.CENTER;
    private boolean canceledBack = true;
    float width = 1f;
    boolean dimEnabled = true;

    /** The dialog's content view. */
    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Corner radius of the background, in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    /** Gravity of the dialog window on the screen. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    /** Whether the back key closes the dialog. */
    public void setCanceledBack(boolean canceledBack) {
        this.canceledBack = canceledBack;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                if (canceledBack) {
                    super.onBackPressed();
                }
            }
        };
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        GradientDrawable background = new GradientDrawable();
        background.setColor(backgroundColor);
        background.setCornerRadius(radius * getResources().getDisplayMetrics().density);
        window.setBackgroundDrawable(background);
        if (!dimEnabled) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = gravity;
        params.width = (int) (getResources().getDisplayMetrics().widthPixels * width);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }
}

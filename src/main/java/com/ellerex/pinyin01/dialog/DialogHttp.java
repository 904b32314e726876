/*
 * Inflates dialog_http and makes every interactive view in it close the dialog. tvClickYes,
 * tvnoclicks and dialogAglin1 each lead to dismiss() and nothing else, so no result leaves the
 * dialog. Besides the gravity, newInstance sets a radius of 10 and a transparent background.
 */
package com.ellerex.pinyin01.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.xebz.pinyin.R;

/**
 * Informational dialog with no callback, centered by setGravity(Gravity.CENTER).
 */
public class DialogHttp extends AbsBaseCircleDialog{
    public static DialogHttp newInstance() {
        DialogHttp dialog = new DialogHttp();
        dialog.setRadius(10);
        dialog.setBackgroundColor(Color.parseColor("#00000000"));
        dialog.setGravity(Gravity.CENTER);
        return dialog;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup parent){
        View contentView = inflater.inflate(R.layout.dialog_http, parent, false);
        // The yes button is routed to onBackgroundClicked. That handler, onNoClicked and the
        // anonymous listener below all just dismiss, so which handler is used makes no difference.
        contentView.findViewById(R.id.tvClickYes).setOnClickListener(this::onBackgroundClicked);
        contentView.findViewById(R.id.tvnoclicks).setOnClickListener(this::onNoClicked);
        contentView.findViewById(R.id.dialogAglin1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        return contentView;
    }
    private void onNoClicked(View v){
        dismiss();
    }
    private void onBackgroundClicked(View v){
        dismiss();
    }
}

/*
 * Adds no behaviour of its own; it only passes the context and attributes on to View.
 */
package com.ellerex.pinyin01.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 写字板的触摸底层，位于 SignatureView 之下。
 */
public class TouchView extends View {

    public TouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * A single-line TextView that shrinks its own font after each draw until the text fits the width
 * left after padding and compound drawables. refitText measures with a copy of the view's paint,
 * so trial sizes leave the real paint alone, and only then applies the result in pixels with
 * setTextSize. The search starts from the current size and only goes down, so the font does not
 * grow back when the text gets shorter.
 */
package com.ellerex.pinyin01.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * 单行TextView,文本过长时自动缩小字体显示
 */
public class SingleLineZoomTextView extends TextView {
    private Paint mPaint;

    private float mTextSize;

    public SingleLineZoomTextView(Context context) {
        super(context);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SingleLineZoomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private float getTextLength(float textSize, String text) {
        mPaint.setTextSize(textSize);
        return mPaint.measureText(text);
    }

    private void refitText(String text, int textWidth) {
        // Returns early before the first layout, while the width is still 0.
        if (textWidth <= 0) return;

        mTextSize = getTextSize();
        mPaint = new Paint();
        mPaint.set(this.getPaint());

        Drawable[] drawables = getCompoundDrawables();
        int drawablesTotalWidth = 0;
        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];
            if (drawable == null) continue;
            drawablesTotalWidth += drawable.getBounds().width();
        }

        // Width left for text: a 300 px view with 16 px padding on each side, one 24 px drawable
        // and 8 px drawable padding leaves 300 - 32 - 8 - 24 = 236.
        int targetWidth = (textWidth - this.getPaddingLeft() - this.getPaddingRight() - getCompoundDrawablePadding() - drawablesTotalWidth);
        float textLength = getTextLength(mTextSize, text);
        // Lowers the size 1 px per step until the measured text fits, or down to 1 px.
        while (textLength > targetWidth && mTextSize > 1) {
            textLength = getTextLength(--mTextSize, text);
            mPaint.setTextSize(mTextSize);
        }

        setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = this.getText().toString();
        int textWidth = this.getWidth();
        refitText(text, textWidth);
    }
}

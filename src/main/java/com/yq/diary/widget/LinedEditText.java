/*
 * An edit text that draws light gray dashed horizontal rules across its padded width, one per
 * whole line that fits between the top and bottom padding. The base class then draws the text on
 * top. All three constructors run the same empty init hook, so setup added there applies however
 * the view is created.
 */
package com.yq.diary.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * DrawAllocation is suppressed because onDraw builds a new Paint and dash effect on every draw.
 */
@SuppressLint({"ResourceAsColor", "DrawAllocation"})
public class LinedEditText extends AppCompatEditText {
    public LinedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public LinedEditText(Context context) {
        super(context);
        init();
    }

    private void init() {}

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);

        // Draws 5px dashes with 5px gaps, starting 5px into the pattern.
        float[] intervals = {5f, 5f, 5f, 5f};
        DashPathEffect effect = new DashPathEffect(intervals, 5);
        paint.setPathEffect(effect);

        int right = getWidth();
        int top = getPaddingTop();
        int bottom = getPaddingBottom();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int height = getHeight();
        int lineHeight = getLineHeight();
        int space = (int) getLineSpacingExtra();
        // Only whole lines count: height 510 with padding 10 and 10 and line height 48 gives
        // 490/48 = 10 rules, leaving 10px unruled.
        int count = (height - top - bottom) / lineHeight;


        for (int i = 0; i < count; i++) {
            // Line sits under row i+1, lifted by half the extra line spacing
            int baseline = lineHeight * (i + 1) + top - space / 2;
            // Start and end share the baseline, so each line is level.
            canvas.drawLine(paddingLeft,
                    baseline,
                    right - paddingRight,
                    baseline,
                    paint);
        }

        // Drawing the rules first keeps them underneath the text and cursor.
        super.onDraw(canvas);
    }

}

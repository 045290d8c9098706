/*
 * A TextView that fills a bar from its left edge across progress times its width, then draws its
 * text over it.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class ProportionTextView extends TextView {

    /**
     * Paint defaults to black until setProgressColor is called.
     */
    private Paint progressPaint = new Paint();
    private float progress;

    public ProportionTextView(Context context) {
        super(context);
    }

    public ProportionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProportionTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets progress be set from a thread other than the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // progress is a fraction of the width: 0.25 on a 400 px view fills x 0 to 100.
        canvas.drawRect(0, 0, getWidth() * progress,
                getHeight(), progressPaint);

        // Called after the bar so the text is painted on top of it.
        super.onDraw(canvas);
    }

}

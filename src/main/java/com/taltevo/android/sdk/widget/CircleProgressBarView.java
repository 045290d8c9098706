/*
 * Draws a ring clockwise from the top of a square centred in the view. The preferred size is fixed
 * at construction and the stroke scales with it. setMax and setProgress store the value and
 * invalidate, so onDraw recomputes the arc from progress over max.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A ring of the given size drawn clockwise from the top in proportion to progress / max.
 */
public class CircleProgressBarView extends View {

    private final int mWidth;
    private final int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private double mMax = 100.0;
    private double mProgress;

    public CircleProgressBarView(Context context, int width, int height) {
        super(context);
        mWidth = width;
        mHeight = height;
        mPaint.setStyle(Paint.Style.STROKE);
        // The stroke is a twentieth of the smaller side but at least 4px, e.g. 4px for a 60x60
        // view and 10px for 200x200.
        mPaint.setStrokeWidth(Math.max(4f, Math.min(width, height) / 20f));
        mPaint.setColor(Color.WHITE);
    }

    public void setMax(double max) {
        mMax = max;
        invalidate();
    }

    public void setProgress(double progress) {
        mProgress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The constructor's size is only a wish; resolveSize lets an EXACTLY or tighter AT_MOST
        // spec from the parent win.
        setMeasuredDimension(resolveSize(mWidth, widthMeasureSpec), resolveSize(mHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on the oval's edge, so the oval is inset by half the stroke to keep
        // the ring inside the square. For example, a 200x100 view with a 10px stroke gets an oval
        // from 55,5 to 145,95.
        float half = mPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        // e.g. progress 25 of max 100 draws a quarter ring, 90 degrees.
        float sweep = mMax > 0 ? (float) (360.0 * Math.min(mProgress, mMax) / mMax) : 0;
        // An angle of -90 is the top of the oval; false draws only the arc, not wedges to the
        // centre.
        canvas.drawArc(mOval, -90, sweep, false, mPaint);
    }
}

/*
 * Clips the image to a rounded rectangle built from eight radii, one x/y pair per corner, in the
 * clockwise order top-left, top-right, bottom-right, bottom-left that Path.addRoundRect expects.
 * The setters change one pair and redraw. onDraw rebuilds the clip from the current size each
 * time.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image whose four corners are rounded each by its own radius (all 4dp at first).
 */
public class RoundAngleImageView extends AppCompatImageView {
    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    private final float[] mRadii = new float[8];

    public RoundAngleImageView(Context context) {
        this(context, null);
    }

    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Arrays.fill(mRadii, 4 * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The radius is used in pixels as given, unlike the 4dp default, which is scaled by density.
     * Indexes 6 and 7 are the bottom-left pair.
     */
    public void setLeftBottomRadius(int radius) {
        mRadii[6] = radius;
        mRadii[7] = radius;
        invalidate();
    }

    public void setRightBottomRadius(int radius) {
        mRadii[4] = radius;
        mRadii[5] = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

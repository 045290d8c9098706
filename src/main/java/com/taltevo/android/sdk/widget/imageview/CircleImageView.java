/*
 * Clips the network image's drawing to a circle centred in the view. The radius is half the
 * smaller side minus the inset set through setInset. The path is rebuilt on every draw, so it
 * follows size changes.
 */
package com.taltevo.android.sdk.widget.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.taltevo.android.volley.framwork.toolbox.NetworkImageView;

/**
 * A network image shown in a circle (avatars). setInset shrinks the circle by the given pixels.
 */
public class CircleImageView extends NetworkImageView {
    private final Path mPath = new Path();
    private int mInset;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInset(int inset) {
        mInset = inset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For example, a view 100 by 80 with an inset of 4 gives a radius of 36, centred at (50,
        // 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f - mInset;
        // When the inset uses up the whole radius, or the view has no size yet, the image is drawn
        // unclipped rather than clipped away.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        mPath.reset();
        mPath.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        // Saving and restoring the canvas keeps the clip from affecting anything drawn afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}

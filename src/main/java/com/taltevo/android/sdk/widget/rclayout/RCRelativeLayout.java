/*
 * Clips everything the children draw to a shape that is rebuilt on each draw. The shape is either
 * a circle centred in the view, with the shorter side as its diameter, or the view's rectangle
 * rounded with the per-corner radii. The setters only store values and invalidate, so a change
 * appears at the next dispatchDraw. While roundAsCircle is set it takes precedence over any radii.
 */
package com.taltevo.android.sdk.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that clips its children to a rectangle with its own radius at each corner, or to
 * a circle.
 */
public class RCRelativeLayout extends RelativeLayout {

    /**
     * Holds an x and a y radius for each corner, in the top-left, top-right, bottom-right,
     * bottom-left order that Path.addRoundRect reads. All eight start at zero, which gives a plain
     * rectangle.
     */
    private final float[] radii = new float[8];
    private boolean roundAsCircle;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRadius(int radius) {
        for (int i = 0; i < radii.length; i++) {
            radii[i] = radius;
        }
        invalidate();
    }

    public void setTopLeftRadius(int radius) {
        setCorner(0, radius);
    }

    public void setTopRightRadius(int radius) {
        setCorner(2, radius);
    }

    public void setBottomRightRadius(int radius) {
        setCorner(4, radius);
    }

    public void setBottomLeftRadius(int radius) {
        setCorner(6, radius);
    }

    public void setRoundAsCircle(boolean roundAsCircle) {
        this.roundAsCircle = roundAsCircle;
        invalidate();
    }

    /**
     * index is the first slot of a corner's pair, so only 0, 2, 4 or 6 are valid. Writing both
     * values of the pair keeps the corner circular rather than elliptical.
     */
    private void setCorner(int index, int radius) {
        radii[index] = radius;
        radii[index + 1] = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        clipPath.reset();
        bounds.set(0, 0, getWidth(), getHeight());
        if (roundAsCircle) {
            // For example, a 200 by 100 view gets a circle of radius 50 centred at (100, 50), so
            // its left and right ends are cut away.
            clipPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            clipPath.addRoundRect(bounds, radii, Path.Direction.CW);
        }
        // The clip applies only to the children. The view's own background is drawn before
        // dispatchDraw, and restoreToCount lifts the clip again for anything drawn afterwards.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}

/*
 * Lets the finger drag an image view inside its parent by rewriting the left and top margins of
 * its layout params. A touch that never travels past the system touch slop reaches the normal
 * ImageView handling and so can still click. Once it passes the slop, moves, up and cancel are
 * consumed. Dragging needs MarginLayoutParams and a ViewGroup parent; without them every event
 * goes to the superclass.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that the finger moves around inside its parent, through the margins of its layout
 * params. A touch that does not move past the touch slop stays a click.
 */
public class DragableImageView extends AppCompatImageView {

    /** The view's place in its parent, as left and top margins. */
    public static class Location {
        public int leftMargin;
        public int topMargin;

        public Location() {
        }

        public Location(int leftMargin, int topMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
        }
    }

    private final int touchSlop;
    private float downX;
    private float downY;
    private int startLeft;
    private int startTop;
    /**
     * Set on the first move past the slop and cleared on down, up or cancel; it decides whether
     * events are consumed.
     */
    private boolean dragging;

    public DragableImageView(Context context) {
        this(context, null);
    }

    public DragableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public Location getLocation() {
        // This cast requires margin layout params; other params throw a ClassCastException.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        return new Location(params.leftMargin, params.topMargin);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getLayoutParams() instanceof ViewGroup.MarginLayoutParams) || !(getParent() instanceof ViewGroup)) {
            return super.onTouchEvent(event);
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-local coordinates.
                downX = event.getRawX();
                downY = event.getRawY();
                // The margins at touch-down are the base; each move sets base plus total finger
                // travel, so rounding does not pile up across moves.
                startLeft = params.leftMargin;
                startTop = params.topMargin;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Travel is measured as a straight-line distance, so slanting moves count fully.
                // Clearing the press state drops the click highlight once a drag starts.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // Kept inside the parent: e.g. a 40px view in a 400px parent stays within 0..360.
                    params.leftMargin = clamp(startLeft + (int) dx, parent.getWidth() - getWidth());
                    params.topMargin = clamp(startTop + (int) dy, parent.getHeight() - getHeight());
                    setLayoutParams(params);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Consuming the up after a drag keeps the superclass from seeing it, so the
                // release does not fire a click.
                if (dragging) {
                    dragging = false;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Bounds the value to 0..max, with a negative max (a view larger than its parent) treated as
     * 0. For example, clamp(-5, 360) is 0 and clamp(50, -20) is 0.
     */
    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}

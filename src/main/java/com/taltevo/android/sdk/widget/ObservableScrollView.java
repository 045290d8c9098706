/*
 * A ScrollView that reports scrolling to up to three optional listeners and keeps a touch flag,
 * like the NestedScrollView variant in this package. Nested scroll start and stop go to
 * OnScrollListener, and position changes go to OnScrollChangedListener. Each onOverScrolled call
 * turns scrollY and clampedY into a top flag and a bottom flag for OnOverScrolledListener. No
 * on-screen position check is made, so at offset zero the bottom flag is always false, even when
 * the content fits inside the view.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView extends FrameLayout has operation：
 * <ol>
 * <li>{@link #setOnScrollListener(OnScrollChangedListener)}: get the scroll change callback.</li>
 * <li>{@link #setOnOverScrolledListener(OnOverScrolledListener)}: get if reach the top or bottom callback.</li>
 * <li>{@link #setOnScrollListener(OnScrollListener)}: get if in scroll state callback.</li>
 * <li>{@link #isTouch()}: get if touch state.</li>
 * </ol>
 *
 * @see #onOverScrolled(int, int, boolean, boolean)
 * @see #onScrollChanged(int, int, int, int)
 */
public class ObservableScrollView extends ScrollView {

    private OnScrollChangedListener onScrollChangedListener;
    private OnScrollListener onScrollListener;
    private OnOverScrolledListener onOverScrolledListener;

    /**
     * The last computed edge flags, written only in onOverScrolled and passed on to the listener
     * from there.
     */
    private boolean isScrolledToTop;
    private boolean isScrolledToBottom;
    /**
     * True after down or move actions and false after up or cancel, as seen by dispatchTouchEvent.
     */
    private boolean isTouch;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Overloaded with the OnScrollListener setter below; the argument's static type chooses the
     * field, so null needs a cast.
     */
    public void setOnScrollListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    /**
     * Drag across {@link #isScrolledToTop} overScroll distance or {@link #isScrolledToBottom} overScroll distance, on these two cases, always callback.
     */
    public void setOnOverScrolledListener(OnOverScrolledListener onOverScrolledListener) {
        this.onOverScrolledListener = onOverScrolledListener;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The listener is told before the superclass starts the nested scroll; stopNestedScroll
        // likewise notifies before stopping.
        if (onScrollListener != null) {
            onScrollListener.onStartScroll();
        }
        return super.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        if (onScrollListener != null) {
            onScrollListener.onStopScroll();
        }
        super.stopNestedScroll();
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // A clamp at offset zero means the top was reached; bottom is reported false here.
        if (scrollY == 0) {
            isScrolledToTop = clampedY;
            isScrolledToBottom = false;
        } else {
            // Any nonzero offset clears top, and a clamp there can only be at the maximum scroll,
            // so it marks the bottom.
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }

        // Runs on every call, with both flags false when the scroll was not clamped.
        if (onOverScrolledListener != null) {
            onOverScrolledListener.onOverScrolled(isScrolledToTop, isScrolledToBottom);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollChangedListener != null) {
            onScrollChangedListener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction() keeps the pointer index bits, so the POINTER_DOWN and POINTER_UP cases match
        // only for the pointer at index zero.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                isTouch = false;
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_POINTER_DOWN:
                isTouch = true;
                break;
        }
        // isTouch is updated before the superclass handles the event, so callbacks from this event
        // see the new value.
        return super.dispatchTouchEvent(ev);
    }

    public boolean isTouch() {
        return isTouch;
    }

    public interface OnScrollListener {
        void onStartScroll();

        void onStopScroll();
    }

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public interface OnOverScrolledListener {
        void onOverScrolled(boolean isTop, boolean isBottom);
    }
}

/*
 * A NestedScrollView that reports scrolling to up to three optional listeners and tracks whether a
 * finger is down. Nested scroll start and stop are passed to OnScrollListener before the
 * superclass handles them, and position changes go to OnScrollChangedListener. Each onOverScrolled
 * call works out a top flag and a bottom flag and hands them to OnOverScrolledListener. At scroll
 * offset zero it also compares the on-screen bottoms of the parent, this view and its first child,
 * so content that fits inside the parent also counts as being at the bottom. The touch flag
 * follows the actions seen in dispatchTouchEvent.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import androidx.core.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>NestedScrollView extends FrameLayout has operation：</p>
 * <p/>
 * <p>1.setOnScrollListener(OnScrollChangedListener): get the scroll change callback.</p>
 * <p>2.setOnOverScrolledListener(OnOverScrolledListener): get if reach the top or bottom callback.</p>
 * <p>3.setOnScrollListener(OnScrollListener): get if in scroll state callback.</p>
 * <p>4.isTouch(): get if touch state.</p>
 * <p/>
 * 调起{@link #startNestedScroll(int)}回调{@link OnScrollListener#onStartScroll()}。
 * <p/>
 * 调起{@link #stopNestedScroll()}回调{@link OnScrollListener#onStopScroll()}。
 *
 * @see #onOverScrolled(int, int, boolean, boolean)
 */
public class ObservableNestedScrollView extends NestedScrollView {

    /**
     * Set by down and move actions and cleared by up and cancel in dispatchTouchEvent; read
     * through isTouch().
     */
    private boolean isTouch;

    private OnScrollListener onScrollListener;
    private OnScrollChangedListener onScrollChangedListener;
    private OnOverScrolledListener onOverScrolledListener;

    /**
     * One buffer shared by the three getLocationOnScreen calls in onOverScrolled, so each y value
     * is copied out before the next call overwrites it.
     */
    private int[] location = new int[2];
    /**
     * The last computed edge flags; they are only updated, and passed on, in onOverScrolled.
     */
    private boolean isScrolledToTop;
    private boolean isScrolledToBottom;

    public ObservableNestedScrollView(Context context) {
        super(context);
    }

    public ObservableNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Two overloads share this name, and the argument's static type picks which field is set, so
     * passing null needs a cast.
     */
    public void setOnScrollListener(OnScrollChangedListener onScrollChangedListener) {
        this.onScrollChangedListener = onScrollChangedListener;
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setOnOverScrolledListener(OnOverScrolledListener onOverScrolledListener) {
        this.onOverScrolledListener = onOverScrolledListener;
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // The listener runs before the superclass starts the nested scroll, and in
        // stopNestedScroll before it stops.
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
        // At offset zero, clampedY means the requested scroll was cut off at the top edge.
        if (scrollY == 0) {
            boolean bottom = false;
            final ViewGroup parent = (ViewGroup) getParent();

            // 如果NestedScrollView及其内容的底部都在其父容器之内 那么其也被划入到已经滚动到底部的情况
            if (parent != null && getChildCount() > 0) {
                parent.getLocationOnScreen(location);
                int parentTop = location[1];
                int parentBottom = parentTop + parent.getHeight();

                getLocationOnScreen(location);
                int top = location[1];
                int bottomOfView = top + getHeight();

                final View child = getChildAt(0);
                child.getLocationOnScreen(location);
                int childTop = location[1];
                int childBottom = childTop + child.getHeight();

                // Example: parent spans y 100 to 900, this view 100 to 900 and the child 100 to
                // 500; 900 <= 900 and 500 <= 900, so bottom is true.
                if (bottomOfView <= parentBottom && childBottom <= parentBottom) {
                    bottom = true;
                } else {
                    bottom = false;
                }
            }
            isScrolledToTop = clampedY;
            isScrolledToBottom = bottom;
        } else {
            // A clamp at a nonzero offset can only be at the maximum scroll, so it marks the
            // bottom.
            isScrolledToTop = false;
            isScrolledToBottom = clampedY;
        }

        // Called on every onOverScrolled, not only when a flag changes, and with both flags false
        // when nothing was clamped.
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
        // getAction() keeps the pointer index bits, so POINTER_DOWN and POINTER_UP match here only
        // for the pointer at index zero; for other pointers isTouch is left as it was.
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
        // The flag is updated before the superclass dispatches, so anything triggered by this
        // event already sees the new state.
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

/*
 * A SwipeRefreshLayout that refuses to intercept drags whose horizontal travel exceeds the touch
 * slop, and reports each interception decision to an optional listener. The listener also hears
 * when the finger lifts while no refresh is running. The "can scroll up" check runs against a
 * chosen child, given as an attribute id or set directly, instead of the default target.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import androidx.core.view.ViewCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AbsListView;

import com.taltevo.android.sdk.R;

public class ZlSwipeRefreshLayout extends SwipeRefreshLayout {
    private static final String TAG = ZlSwipeRefreshLayout.class.getSimpleName();
    /**
     * The id comes from the scrollableChildId attribute and is used only when no child view is
     * cached.
     */
    private int mScrollableChildId;
    private View mScrollableChild;
    private float mPrevX = 0f;
    private int mTouchSlop;
    private onDragListener mOnDragListener;

    /**
     * onDrag receives the result of each interception that reaches the parent logic. onCancel
     * fires on ACTION_UP while no refresh is running.
     */
    public interface onDragListener{
        void onDrag(boolean interceptEvent);
        void onCancel();
    }

    public ZlSwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ZlSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ZlSwipeRefreshLayout);
        mScrollableChildId = a.getResourceId(R.styleable.ZlSwipeRefreshLayout_scrollableChildId, 0);
        // This lookup can return null if the child is not present yet; ensureScrollableChild()
        // repeats it later.
        mScrollableChild = findViewById(mScrollableChildId);
        a.recycle();
    }

    public int getScrollableChildId() {
        return mScrollableChildId;
    }

    /**
     * Changing the id does not clear an already cached child, so the new id is only looked up
     * while mScrollableChild is null.
     */
    public void setScrollableChildId(int scrollableChildId) {
        mScrollableChildId = scrollableChildId;
    }

    public View getScrollableChild() {
        return mScrollableChild;
    }

    public void setScrollableChild(View scrollableChild) {
        mScrollableChild = scrollableChild;
    }

    private void ensureScrollableChild() {
        if (mScrollableChild == null) {
            mScrollableChild = findViewById(mScrollableChildId);
        }
    }

    public onDragListener getOnDragListener() {
        return mOnDragListener;
    }

    public void setOnDragListener(onDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The down X position is the reference point that later moves are compared
                // against.
                mPrevX = MotionEvent.obtain(ev).getX();
                break;
            case MotionEvent.ACTION_MOVE:
                float eventX = ev.getX();
                float xDiff = Math.abs(eventX - mPrevX);
                // Only horizontal travel is checked. If the slop were 16 px, a move of 20 px
                // sideways returns false without calling the parent or the listener, so the
                // gesture goes to the children.
                if (xDiff > mTouchSlop) {
                    return false;
                }
        }

        // The listener sees the parent's decision for DOWN events and for moves within the slop.
        boolean result = super.onInterceptTouchEvent(ev);
        if (mOnDragListener != null) {
            mOnDragListener.onDrag(result);
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // onCancel runs after the parent has handled the lift, so isRefreshing() reflects whether
        // that release started a refresh.
        boolean result = super.onTouchEvent(ev);
        switch (ev.getAction()){
            case MotionEvent.ACTION_UP:
                if (!isRefreshing() && mOnDragListener != null) {
                    mOnDragListener.onCancel();
                }
                break;
        }
        return result;
    }

    @Override
    public boolean canChildScrollUp() {
        // Without a resolved child, the default SwipeRefreshLayout check is used.
        ensureScrollableChild();
        if (mScrollableChild == null) {
            return super.canChildScrollUp();
        }

        // On API levels below 14, a list counts as scrolled when its first visible item is past
        // position 0 or its top child sits above the top padding. Other views also count any
        // positive scrollY.
        if (Build.VERSION.SDK_INT < 14) {
            if (mScrollableChild instanceof AbsListView) {
                final AbsListView absListView = (AbsListView) mScrollableChild;
                return absListView.getChildCount() > 0
                        && (absListView.getFirstVisiblePosition() > 0 || absListView.getChildAt(0)
                        .getTop() < absListView.getPaddingTop());
            } else {
                return ViewCompat.canScrollVertically(mScrollableChild, -1)
                        || mScrollableChild.getScrollY() > 0;
            }
        } else {
            return ViewCompat.canScrollVertically(mScrollableChild, -1);
        }
    }
}

/*
 * A FrameLayout that hosts at most one child and lets the user drag it vertically between two
 * positions. Expanded is scrollY 0; collapsed is scrollY -(height - mBottomSpacing), where only a
 * strip mBottomSpacing pixels tall stays visible at the bottom. onTouchEvent feeds a
 * GestureDetector whose onScroll moves the content with the finger. On release, a fast swipe
 * starts a fling on mFlingScroller and a slow one snaps to the nearer edge through mScroller.
 * computeScroll steps whichever animation is running, clamps it to the range, snaps to an edge
 * when idle, applies a pending collapse() and reports the position to OnScrollListener.
 */
package com.taltevo.android.modual.workbench.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.OverScroller;
import android.widget.Scroller;

import androidx.annotation.Nullable;

/*
 * 承载单个子 View 的卡片容器，可下拉收起、上滑展开
 */
public class ScrollableCardLayout extends FrameLayout {
    public final String OnlyOneDirectChildExceptionHint = "ScrollableCardLayout can host only one direct child";

    public Scroller mFlingScroller;

    public int mMaxFlingVelocity;
    public int mMiniFlingVelocity;
    /**
     * Height in pixels left visible when collapsed; every clamp uses -(getHeight() -
     * mBottomSpacing) as the lowest scrollY, e.g. height 1000 gives -800.
     */
    public int mBottomSpacing = 200;
    /**
     * Set on each ACTION_DOWN by onDown: true only when the press lands on visible content, and it
     * gates both drag and the release handling.
     */
    public boolean mDragEnable = true;
    public OverScroller mScroller;

    public VelocityTracker mVelocityTracker;
    public GestureDetector mGestureDetector;

    /**
     * True while a drag is in progress, so the idle snap in computeScroll does not fight the
     * finger.
     */
    public boolean mIsScrolling = false;
    /**
     * A pending request read by computeScroll: null means none, true means jump to the collapsed
     * edge. It is cleared once applied.
     */
    public Boolean mCollapse = null;

    public int mPointerId;

    public OnInterceptTouchEventListener mOnInterceptTouchEventListener;

    public OnScrollListener mOnScrollListener;
    /**
     * Last fling Y that has been applied; 0 acts as "not yet seeded", so computeScroll replaces it
     * with the fling start.
     */
    public int mPreviousScrollerY;
    /**
     * Y of the previous intercepted move; 0 marks that no move has been seen since ACTION_DOWN.
     */
    public float mMoveY;

    public ScrollableCardLayout(Context context) {
        super(context);
        init();
    }

    public ScrollableCardLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollableCardLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addView(View child) {
        // Each addView overload rejects a second child, so the layout holds at most one direct
        // child.
        if (getChildCount() > 0) {
            throw new IllegalStateException(OnlyOneDirectChildExceptionHint);
        }
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        if (getChildCount() > 0) {
            throw new IllegalStateException(OnlyOneDirectChildExceptionHint);
        }
        super.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException(OnlyOneDirectChildExceptionHint);
        }
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (getChildCount() > 0) {
            throw new IllegalStateException(OnlyOneDirectChildExceptionHint);
        }
        super.addView(child, index, params);
    }

    private void init() {
        mScroller = new OverScroller(getContext());
        mFlingScroller = new Scroller(getContext(), null, true);

        ViewConfiguration viewConfiguration = ViewConfiguration.get(getContext());
        mMaxFlingVelocity = viewConfiguration.getScaledMaximumFlingVelocity();
        mMiniFlingVelocity = viewConfiguration.getScaledMinimumFlingVelocity();
        mGestureDetector = new GestureDetector(getContext(), mOnGestureListener);
        if (getChildCount() > 1) {
            throw new IllegalStateException(OnlyOneDirectChildExceptionHint);
        }
    }

    /**
     * 敛起自己
     */
    public void collapse() {
        // Does not scroll now; the request waits until computeScroll finds no animation running
        // and the content resting at an edge.
        mCollapse = true;
        postInvalidate();
    }

    public GestureDetector.OnGestureListener mOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // -getScrollY() is the top of the visible content, so a press above it, in the exposed
            // empty area, turns dragging off for this gesture.
            if (e.getY() > -getScrollY()) {
                mDragEnable = true;
            } else {
                mDragEnable = false;
                return false;
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!mDragEnable) {
                return false;
            }

            mIsScrolling = true;
            // Out-of-range positions are first pulled back to the nearer edge, and that event is
            // spent on the correction.
            if (getScrollY() > 0) {
                scrollTo(0, 0);
                return true;
            } else if (getScrollY() < -(getHeight() - mBottomSpacing)) {
                scrollTo(0, -(getHeight() - mBottomSpacing));
                return true;
            }

            // distanceY is the previous minus the current finger Y, so a finger moving up gives a
            // positive value that raises scrollY toward 0.
            float newY = getScrollY() + distanceY;
            if (newY >= 0) {
                distanceY = getScrollY();
                newY = 0;
            }
            // Clamp to the collapsed edge, e.g. height 1000, spacing 200, scrollY -700 and
            // distanceY -150 give newY -850, stored as -800.
            if (newY <= -(getHeight() - mBottomSpacing)) {
                newY = -(getHeight() - mBottomSpacing);
                distanceY = getScrollY() + (getHeight() - mBottomSpacing);
            }
            scrollBy(0, (int) distanceY);

            if (mOnScrollListener != null) {
                mOnScrollListener.onScrolling(distanceX, distanceY);
            }

            // The stored position is newY truncated to int, whatever scrollBy left behind.
            setScrollY((int) newY);
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }
    };

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mMoveY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // The first move after a down only records its Y; a delta exists from the second
                // move on.
                if (0 != mMoveY) {
                    float diffY = ev.getY() - mMoveY;
                    // A positive diffY means the finger moves down; the listener decides whether
                    // the container takes the gesture from the child.
                    if (diffY > 0 && mOnInterceptTouchEventListener != null &&mOnInterceptTouchEventListener.requestInterceptTouchEvent()) {
                        return true;
                    }
                }
                mMoveY = ev.getY();
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean consumed = mGestureDetector.onTouchEvent(ev);
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A press on visible content stops a fling still running, so the card halts under
                // the finger.
                if (ev.getY() > -getScrollY()) {
                    if (mFlingScroller != null && !mFlingScroller.isFinished()) {
                        mFlingScroller.abortAnimation();
                    }
                }
                mPointerId = ev.getPointerId(0);
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                mIsScrolling = false;

                if (mDragEnable) {
                    // Velocity in pixels per second, capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityX = (int) mVelocityTracker.getXVelocity();
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMiniFlingVelocity) {
                        if (mFlingScroller != null) {
                            if (!mFlingScroller.isFinished()) {
                                mFlingScroller.abortAnimation();
                            }
                            mPreviousScrollerY = 0;
                            // Velocities are negated because a finger moving down must lower
                            // scrollY. The bounds are unlimited, since computeScroll clamps each
                            // step itself.
                            mFlingScroller.fling(getScrollX(), getScrollY(), -velocityX, -velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
                            postInvalidate();
                        }
                    } else {
                        // Release below fling speed: settle at the nearer edge instead of resting
                        // halfway.
                        scrollToEdge();
                    }
                    recycleVelocityTracker();
                    return true;
                } else {
                    recycleVelocityTracker();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mIsScrolling = false;

                recycleVelocityTracker();
                break;
        }
        return consumed;
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    /**
     * Chooses collapsed when the content is pushed down past half the height, else expanded. E.g.
     * height 1000, spacing 200, scrollY -600 is below -500, so it animates by -200 to -800 over
     * 150 ms.
     */
    private void scrollToEdge() {
        int edge = 0;
        if (getScrollY() < -getHeight() / 2) {
            edge = -(getHeight() - mBottomSpacing);
        }
        int dy = edge - getScrollY();
        mScroller.startScroll(0, getScrollY(), 0, dy, 150);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Kept so the listener can be told how far this frame moved.
        int startX = getScrollX();
        int startY = getScrollY();
        // A running fling takes priority over the snap animation.
        if (mFlingScroller.computeScrollOffset()) {
            if (mPreviousScrollerY == 0) {
                mPreviousScrollerY = mFlingScroller.getStartY();
            }
            int currY = mFlingScroller.getCurrY();
            int dy = currY - mPreviousScrollerY;
            // dy is the fling's movement since the last applied frame. When a step would pass an
            // edge, the view is pinned there and mPreviousScrollerY stays unchanged.
            if (dy > 0) {
                if (dy + startY > 0) {
                    scrollTo(0, 0);
                } else {
                    scrollBy(0, dy);
                    mPreviousScrollerY = currY;
                }
            } else {
                if (dy + startY < -(getHeight() - mBottomSpacing)) {
                    scrollTo(0, -(getHeight() - mBottomSpacing));
                } else {
                    scrollBy(0, dy);
                    mPreviousScrollerY = currY;
                }
            }
            // Requesting another frame keeps computeScroll running until the fling finishes.
            postInvalidate();
        } else {
            if (mScroller.computeScrollOffset()) {
                scrollTo(0, mScroller.getCurrY());
                postInvalidate();
            } else {
                // Idle and not dragged: a halfway position snaps to an edge; only at an edge is a
                // pending collapse() applied.
                if (!mIsScrolling) {
                    if (getScrollY() < 0 && getScrollY() > -(getHeight() - mBottomSpacing)) {
                        scrollToEdge();
                    } else {
                        if (mCollapse != null) {
                            int y = 0;
                            if (mCollapse) {
                                y = -(getHeight() - mBottomSpacing);
                            }

                            scrollTo(0, y);
                            mCollapse = null;
                        }
                    }
                }
            }
        }

        // Notify the listener of the current scroll position
        if (mOnScrollListener == null) {
            return;
        }
        // Exactly one callback per frame: onReachTop at 0, onReachBottom at the collapsed edge,
        // otherwise onScrolling with this frame's delta.
        int currentScrollY = getScrollY();
        if (currentScrollY == 0) {
            mOnScrollListener.onReachTop();
        } else if (currentScrollY == -(getHeight() - mBottomSpacing)) {
            mOnScrollListener.onReachBottom();
        } else {
            mOnScrollListener.onScrolling(getScrollX() - startX, getScrollY() - startY);
        }
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener l) {
        mOnInterceptTouchEventListener = l;
    }

    public void setOnScrollListener(OnScrollListener l) {
        mOnScrollListener = l;
    }

    public void setBottomSpacing(int bottomDistance) {
        mBottomSpacing = bottomDistance;
    }

    /**
     * Jumps straight to the expanded position without animation, unlike collapse(), which waits
     * for computeScroll.
     */
    public void expand() {
        if (getScrollY() != 0) {
            scrollTo(0, 0);
        }
    }

    public interface OnInterceptTouchEventListener {
        /**
         * 该View是否可以拦截 onInterceptTouchEvent
         */
        boolean requestInterceptTouchEvent();
    }

    public interface OnScrollListener {
        /**
         * 滚动回调
         */
        void onScrolling(float distanceX, float distanceY);

        void onReachTop();

        void onReachBottom();
    }
}

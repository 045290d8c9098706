/*
 * A slide-to-unlock control that holds exactly two children: a centred tip (child 0) and a
 * draggable handle (child 1), drawn over a rounded track. Touches go through onInterceptTouchEvent
 * and onTouchEvent into a ViewDragHelper, whose callback moves the handle itself with layout
 * calls. On release, the handle either animates to the right end and reports onUnlock, or animates
 * back to the left. Each dragged or animated handle move runs computePercent to fade the tip,
 * while dispatchDraw paints a tint up to the handle. The children are only looked up in onMeasure,
 * so anything that uses mLockView or mUnlockTip needs a measure pass first.
 */
package com.taltevo.android.vendor.module.aclink.main.old.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import androidx.customview.widget.ViewDragHelper;
import com.taltevo.android.vendor.module.aclink.R;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;
import com.nineoldandroids.view.ViewHelper;

public class UnlockView extends ViewGroup {

    public static final String TAG = "UnlockView";

    public ViewDragHelper viewDragHelper;
    public Paint mPaint;
    public Paint mTintPaint;
    public int mBackgroundColor;
    public int mTintColor;

    //锁view
    public View mLockView;
    //解锁提示
    public View mUnlockTip;
    /**
     * Gap in pixels between the track edges and the handle; it bounds dragging, sets the two rest
     * positions and pads the measured height.
     */
    public int space;
    public OnUnlockListener mOnUnlockListener;
    //解锁值
    public float unlockTriggerValue = 0.7f;

    /**
     * Single shared animator, so that starting a new handle animation can cancel one still
     * running.
     */
    public ObjectAnimator oa;
    public int animationTimeDuration = 300;
    public int mTintAnimationDuration = 500;
    /**
     * Reused by dispatchDraw for both the track and the tint, so drawing allocates no rectangle
     * per frame.
     */
    public RectF mRoundRect = new RectF();
    /**
     * Horizontal travel in pixels that a move must exceed before the parent is told not to
     * intercept; at 0, any move that is more horizontal than vertical qualifies.
     */
    public int DRAG_X_THROD = 0;
    public boolean mUseTint;

    public UnlockView(Context context) {
        this(context, null);
    }

    public UnlockView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run first: it creates the paints and sets the defaults that the styled attributes
     * fall back to. The colours are applied to the paints only after the attributes are read, so
     * an XML colour wins over the default.
     */
    public UnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.UnlockView);
            // Tinting is on unless the layout turns it off.
            mUseTint = ta.getBoolean(R.styleable.UnlockView_useTint, true);
            mTintColor = ta.getColor(R.styleable.UnlockView_tintColor, mTintColor);
            mBackgroundColor = ta.getColor(R.styleable.UnlockView_backgroundColor, mBackgroundColor);
            space = ta.getDimensionPixelOffset(R.styleable.UnlockView_space, space);
            unlockTriggerValue = ta.getFloat(R.styleable.UnlockView_trigger, unlockTriggerValue);
            animationTimeDuration = ta.getInt(R.styleable.UnlockView_animationTimeDuration, animationTimeDuration);
            mTintAnimationDuration = ta.getInt(R.styleable.UnlockView_tintAnimationDuration, mTintAnimationDuration);
            ta.recycle();
        }
        mPaint.setColor(mBackgroundColor);
        mTintPaint.setColor(mTintColor);
        space = 0;
    }

    /**
     * Sets default colours, a 3 dp space and two anti-aliased fill paints, then builds the drag
     * helper whose callback holds all the drag rules.
     */
    public void init() {
        mTintColor = Color.parseColor("#32b16c");
        mBackgroundColor = Color.parseColor("#bec0bf");
        space = (int) (3 * getResources().getDisplayMetrics().density);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);

        // Copies mPaint's flags and style so the tint draws the same way; only its colour is set
        // later.
        mTintPaint = new Paint(mPaint);

        viewDragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            /**
             * 控制垂直拖动的效果
             */
            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // Returning the current top pins the handle vertically.
                return child.getTop();
            }

            /**
             * 控制水平拖动效果
             */
            @Override
            public int clampViewPositionHorizontal(View child, int leftValue, int dx) {

                // The allowed range for the handle's left edge runs from space to the point where
                // its right edge sits space before the view's right edge.
                final int leftBound = space;
                int rightBound = getWidth() - space - mLockView.getWidth();

                final int curLeft = child.getLeft();
                int newLeft = leftValue;
                // The handle moves only when the new left is strictly inside the bounds, so a drag
                // past either end leaves it where it last was rather than snapping to the bound.
                if (newLeft > leftBound && newLeft < rightBound) {
                    child.layout(newLeft, (getHeight() - child.getHeight()) / 2, newLeft + child.getWidth(), (getHeight() - child.getHeight()) / 2 + child.getHeight());
                    computePercent();
                }

                // Returning the unchanged left means the helper applies no offset of its own; the
                // layout call above is the only thing that moves the child.
                return curLeft;
            }

            /**
             * 控制该view是否可以拖动。一般用来判断是否需要拖动内容。
             */
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                int leftBound = space;
                int rightBound = getWidth() - space - mLockView.getWidth();
                // Only the handle is captured, and only while the view is enabled. Capture is
                // refused when the handle spans both bounds; for example, with space 0, a 150 px
                // wide view and a 100 px handle, rightBound is 50 and a handle at 0 has right 100,
                // so it cannot be grabbed.
                return isEnabled() && !(child.getLeft() <= leftBound && child.getRight() >= rightBound) && child == mLockView;
            }


            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                super.onViewReleased(child, xvel, yvel);
                // The right edge minus the width is the handle's left edge, compared with the
                // trigger point; this is the same test isLocked uses, negated. The listener fires
                // at once, before the animation ends.
                if (child.getRight() - child.getWidth() >= getWidth() * unlockTriggerValue) {
                    //自动滚动到最右边
                    animToXToPosition(child, getWidth() - space - mLockView.getWidth(), animationTimeDuration);
                    if (mOnUnlockListener != null) {
                        mOnUnlockListener.onUnlock();
                    }
                } else {
                    //恢复原位
                    animToXToPosition(child, space, animationTimeDuration);
                }
            }

        });
    }

    /**
     * x轴滚动到指定位置。
     */
    public void animToXToPosition(final View v, int positionX, long duration) {
        // Animates the handle through layout rather than translation, keeping it vertically
        // centred and updating the tip fade on every frame. Reads use the captured v, not the
        // object passed in.
        Property p = new Property<View, Integer>(Integer.class, "layout") {
            @Override
            public Integer get(View object) {
                return v.getLeft();
            }

            @Override
            public void set(View view, Integer value) {
                //对view重新定位
                view.layout(value, (UnlockView.this.getHeight() - mLockView.getHeight()) / 2, value + view.getWidth(), (UnlockView.this.getHeight() - mLockView.getHeight()) / 2 + view.getHeight());
                computePercent();
            }
        };
        // Cancels a running animation so two animations never drive the handle at once.
        if (oa != null && oa.isRunning()) {
            oa.cancel();
        }
        oa = ObjectAnimator.ofInt(v, p, v.getLeft(), positionX);
        oa.setInterpolator(new AccelerateInterpolator());
        oa.setDuration(duration);
        oa.start();
    }


    /**
     * Maps the handle's right edge to a progress value that is 0 at the left rest position and 1
     * after travelling trigger times the free width. For example, with width 500, handle 100 and
     * space 0: leftSpace is 100 and draggerWidth is 400 × 0.7 = 280, so right 100 gives 0 and
     * right 380 gives 1. Past that point, progress goes above 1.
     */
    private void computePercent() {
        int leftSpace = space + mLockView.getWidth();
        float draggerWidth = (getWidth() - leftSpace) * unlockTriggerValue;
        int right = mLockView.getRight();
        onSlideProgress((right - leftSpace) / (draggerWidth));
    }


    public long getAnimationTimeDuration() {
        return animationTimeDuration;
    }

    public long getTintAnimationDuration() {
        return mTintAnimationDuration;
    }

    public void setAnimationTimeDuration(int animationTimeDuration) {
        this.animationTimeDuration = animationTimeDuration;
    }

    public void setTintAnimationDuration(int tintAnimationDuration) {
        this.mTintAnimationDuration = tintAnimationDuration;
    }




    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Lets the drag helper decide whether a gesture over the children is taken from them.
        return viewDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        // Refuses a third child, matching the exactly-two rule enforced in onMeasure.
        if (getChildCount() == 2) {
            throw new IllegalArgumentException("Can't contain more child view.");
        }
        super.addView(child, index, params);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Both children are measured AT_MOST the parent's sizes, so neither can ask for more than
        // is offered.
        int widthSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int heightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.AT_MOST);
        if (getChildCount() != 2) {
            throw new IllegalArgumentException("Must contained 2 Views.");
        }
        // Child order is the contract: index 0 is the tip, index 1 is the handle.
        mUnlockTip = getChildAt(0);
        mLockView = getChildAt(1);

        // The handle gets the height spec for both dimensions, so its width is limited by the
        // available height.
        mLockView.measure(heightSpec, heightSpec);
        int lockHeight = mLockView.getMeasuredHeight();
        int lockWidth = mLockView.getMeasuredWidth();

        mUnlockTip.measure(widthSpec, heightSpec);
        int tipHeight = mUnlockTip.getMeasuredHeight();
        int tipWidth = mUnlockTip.getMeasuredWidth();

        //最终高度大者决定
        int resultHeight = Math.max(tipHeight, lockHeight + space * 2);


        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);

        int width;

        if (modeWidth == MeasureSpec.EXACTLY) {
            width = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            // Without an exact width, the view asks for just the handle plus the tip side by side.
            width = lockWidth + tipWidth;
        }
        int resultWidth = width;


        setMeasuredDimension(resultWidth, resultHeight);

    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {

        int parentHeight = b - t;

        int lockWidth = mLockView.getMeasuredWidth();
        int lockHeight = mLockView.getMeasuredHeight();
        // On relayout, the handle keeps its side: it goes back to the left rest position if it was
        // short of the trigger point, otherwise to the right end. On the first layout its left is
        // still 0, so it starts locked.
        int lockLeft = isLocked() ? space : getWidth() - space - lockWidth;
        mLockView.layout(lockLeft, (parentHeight - lockHeight) / 2, lockWidth + lockLeft, (parentHeight - lockHeight) / 2 + lockHeight);

        int unlockWidth = mUnlockTip.getMeasuredWidth();
        int unlockHeight = mUnlockTip.getMeasuredHeight();
        // The tip is centred in both directions regardless of the handle position.
        mUnlockTip.layout((getWidth() - unlockWidth) / 2, (parentHeight - unlockHeight) / 2, unlockWidth + (getWidth() - unlockWidth) / 2, unlockHeight + (parentHeight - unlockHeight) / 2);


    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        //绘制滑动背景及着色进度
        mRoundRect.left = 0;
        mRoundRect.top = 0;
        mRoundRect.bottom = getHeight();
        mRoundRect.right = getWidth();
        // The corner radius is half the handle's smaller side plus space, so the track ends follow
        // a round handle.
        float rx = (Math.min(mLockView.getWidth(), mLockView.getHeight()) + space) / 2f;
        float ry = rx;
        canvas.drawRoundRect(mRoundRect, rx, ry, mPaint);

        // The tint is skipped while the handle's left is exactly 0.
        if (mUseTint && mLockView.getLeft() != 0) {
            // The tint stops a quarter of the handle's width before its right edge, so it stays
            // hidden behind the handle; for example, right 380 and width 100 give a tint right of
            // 355.
            mRoundRect.right = mLockView.getRight() - mLockView.getWidth() / 4f;
            if (mRoundRect.left >= (getWidth() - mLockView.getWidth())) {
                mRoundRect.top += (mRoundRect.left - (getWidth() - mLockView.getWidth())) / 2;
                mRoundRect.bottom -= (mRoundRect.left - (getWidth() - mLockView.getWidth())) / 2;
            }

            canvas.drawRoundRect(mRoundRect, rx, ry, mTintPaint);
        }

        // Children are drawn after the track and tint, so they appear on top.
        super.dispatchDraw(canvas);
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the drag helper first, so the drag keeps working after the parent is
        // kept from intercepting.
        viewDragHelper.processTouchEvent(event);
        try {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getX();
                    downY = (int) event.getY();
                    break;

                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // Gives interception back to the parent when the gesture ends.
                    setParentInterceptTouchEvent(false);

                    break;

                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) Math.abs(event.getX() - downX);
                    int moveY = (int) Math.abs(event.getY() - downY);

                    // Only a mostly horizontal move keeps the parent, such as a scrolling
                    // container, from taking the gesture.
                    if (moveX > moveY) {
                        if (moveX > DRAG_X_THROD) {
                            setParentInterceptTouchEvent(true);
                        }
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }

    public int downX;
    public int downY;


    public void setParentInterceptTouchEvent(boolean b) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(b);
        }
    }

    /**
     * 滑动进度响应触发
     */
    public void onSlideProgress(float progress) {
        // The tip fades out as progress goes from 0 to 1.
        ViewHelper.setAlpha(mUnlockTip, 1 - progress);
    }

    /**
     * 设置文本提醒
     *
     * @param label
     */
    public void setTipsText(String label) {
        // The tip child must be a TextView, and a measure pass must have run, for the cast to
        // work.
        if (label != null) {
            ((TextView) mUnlockTip).setText(label);
        }
    }

    /**
     * @param colorHex 参数必须是 16进制的色值，至少六位，如 #666666  #CCf5c800
     */
    public void setSlideBackgroundColor(String colorHex) {
        // Strings without '#' are ignored; malformed colour strings still reach Color.parseColor,
        // which throws IllegalArgumentException.
        if (colorHex != null && colorHex.contains("#")) {
            mBackgroundColor = Color.parseColor(colorHex);
            mPaint.setColor(mBackgroundColor);
        }
    }

    /**
     * 重置解锁状态
     */
    public void resetState(boolean withAnimation) {
        if (mLockView != null) {
            animToXToPosition(mLockView, space, withAnimation ? animationTimeDuration : 0);
            if (this.mOnUnlockListener != null) {
                this.mOnUnlockListener.onLock();
            }
        }
    }

    /**
     * 设置为锁定状态
     */
    public void setStateLock(boolean withAnimation) {
        if (mLockView != null) {
            animToXToPosition(mLockView, space, withAnimation ? animationTimeDuration : 0);
            if (this.mOnUnlockListener != null) {
                this.mOnUnlockListener.onLock();
            }
        }
    }

    /**
     * 设置为开锁状态
     */
    public void setStateUnlock(boolean withAnimation) {
        // A duration of 0 places the handle at the right end almost immediately; onUnlock is
        // reported without checking the previous state.
        if (mLockView != null) {
            animToXToPosition(mLockView, getWidth() - space - mLockView.getWidth(), withAnimation ? animationTimeDuration : 0);
            if (this.mOnUnlockListener != null) {
                this.mOnUnlockListener.onUnlock();
            }
        }
    }


    /**
     * Locked means the handle's left edge is short of width times trigger; for example, left 349
     * on a 500 px view with trigger 0.7 is still locked.
     */
    public boolean isLocked() {
        return mLockView.getRight() - mLockView.getWidth() < getWidth() * unlockTriggerValue;
    }

    /**
     * 解锁监听回调
     */
    public void setOnUnlockListener(OnUnlockListener listener) {
        this.mOnUnlockListener = listener;
    }

    /**
     * Changes only the paint; the track shows the new colour at its next draw.
     */
    public void setSlideBackgroundColor(@ColorInt int color) {
        mBackgroundColor = color;
        mPaint.setColor(mBackgroundColor);
    }

    public interface OnUnlockListener {
        void onUnlock();

        void onLock();
    }
}

/*
 * Draws a screen-wide sheet that hangs from the top of the view with a curved lower edge, lets the
 * user pull that edge down by dragging, and animates it back to rest or off the screen. Touch
 * events change the shared centerY, fitSize rebuilds the curve's points from it, and onDraw
 * strokes the outline, paints the background bitmap clipped to it and adds a small arrow.
 * Releasing after at least 150 pixels of drag beyond the touch slop enters the refreshing state
 * and notifies the listener; otherwise resetAnimator eases the edge back. updateView then reports
 * the result: true plays successAnimator, which pushes the edge down and then sweeps it up to the
 * top.
 */
package com.taltevo.android.plugin.wifi.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.taltevo.android.R;
import com.taltevo.android.developer.ELog;

public class PullAnimView extends View {

    private static String TAG = PullAnimView.class.getSimpleName();
    /**
     * Fired when a release past the threshold starts refreshing; it must be set before that, since
     * canRefresh refuses a touch-started refresh while it is null.
     */
    public interface OnPullAnimListener {
        void onPullAnimStarted();
    }

    private OnPullAnimListener mPullAnimListener;

    private Paint mPaint = new Paint();
    private Paint mArrowPaint = new Paint();
    private Path path = new Path();
    private Path arrowPath = new Path();
    /**
     * Endpoints and control point of the curved lower edge; fitSize derives all three from centerX
     * and centerY, while successAnimator changes only their y values.
     */
    private PointF start = new PointF(0, 0);
    private PointF end = new PointF(0, 0);
    private PointF control = new PointF(0, 0);

    private Bitmap bgBitmap;
    private Bitmap arrowBitmap;
    /**
     * Destination for both bitmaps, sized to the whole display rather than to the view, so each
     * bitmap is stretched to screen size and only the part inside the current clip shows.
     */
    private Rect rect;

    private int mColor = Color.GRAY;
    private int mTouchSlop;
    private int mHeight;
    private int mWidth;
    /**
     * Y where the gesture began, used only to measure the touch slop before a drag starts.
     */
    private float mInitialMotionY;
    /**
     * Updated only when a move goes lower than it, so during a drag it holds the largest y reached
     * so far.
     */
    private float mLastMotionY;
    /**
     * Y at which the drag crossed the touch slop; the pull distance is measured from here.
     */
    private float mPullBeginY;

    private int screenWidth;
    private int screenHeight;
    private int centerX;
    /**
     * Height of the curve's endpoints, shared by touch handling, both animators, fitSize and
     * drawArrow.
     */
    private int centerY;
    /**
     * Resting value of centerY, captured once in init; resetAnimator returns to it and onMeasure
     * sizes the view from it.
     */
    private int initCenterY = 0;
    private int resetBackDuration = 200;
    private int turnPageDuration = 500;

    private float resetProgress;
    private float successProgress;

    private boolean mIsBeingDragged = false;
    /**
     * Set once a release passes the threshold and cleared by reset; while set, move events are
     * ignored and down events do not start tracking.
     */
    private boolean mIsRefreshing = false;
    private boolean mIsHandlingTouchEvent = false;
    private boolean mSuccess = false;
    /**
     * Starts false, so touches are ignored and the arrow stays hidden until setEnabled(true) is
     * called.
     */
    private boolean mEnable = false;

    private ValueAnimator resetAnimator;
    private ValueAnimator successAnimator;

    public PullAnimView(Context context) {
        super(context);
        init();
    }

    public PullAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PullAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnPullAnimListener(OnPullAnimListener listener) {
        this.mPullAnimListener = listener;
    }

    public void init() {
        mPaint.setColor(Color.GRAY);
        mPaint.setStrokeWidth(8);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);

        mArrowPaint.setColor(Color.GRAY);
        mArrowPaint.setStrokeWidth(2);
        mArrowPaint.setStyle(Paint.Style.FILL);
        mArrowPaint.setAntiAlias(true);

        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        screenWidth = outMetrics.widthPixels;
        screenHeight = outMetrics.heightPixels;
        bgBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_white_pull_view);
        arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_pull_arrow);

        rect = new Rect(0, 0, screenWidth, screenHeight);
        centerX = screenWidth / 2;
        // With a 1920-pixel-high display this gives 1920 * 3 / 4 - 350 = 1090.
        centerY = screenHeight * 3 / 4 - 350;
        initCenterY = centerY;
        fitSize();

        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

        //释放回弹动画
        resetAnimator = ValueAnimator.ofFloat(0, 1).setDuration(resetBackDuration);
        resetAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        resetAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                resetProgress = (float) animation.getAnimatedValue();
                // Blends the current centerY toward initCenterY, and since each frame starts from
                // the previous result the edge lands exactly on initCenterY at progress 1; for
                // example centerY 1290, initCenterY 1090 and progress 0.5 give 1190.
                centerY = (int) (resetProgress * initCenterY + (1-resetProgress) * centerY);
                fitSize();
                invalidate();

            }
        });

        //成功后翻页动画
        successAnimator = ValueAnimator.ofFloat(0, 5).setDuration(turnPageDuration);
        // The value runs linearly from 0 to 5 over turnPageDuration: the part below 1 drives the
        // edge down, the part from 1 to 5 drives it back up; frames at exactly 0, 1 or 5 match
        // neither branch and leave the points unchanged.
        successAnimator.setInterpolator(new LinearInterpolator());
        successAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                successProgress = (float) animation.getAnimatedValue();
                if (0 < successProgress && successProgress < 1) {
                    // Blends centerY toward screenHeight - 300 with the control point below the
                    // edge, so the curve still sags; this branch skips fitSize and changes only y
                    // values.
                    centerY = (int) (successProgress * (screenHeight-300) + (1-successProgress) * centerY);
                    start.y = centerY;
                    end.y = centerY;
                    control.y = centerY + 360;
                    invalidate();
                } else if (1 < successProgress && successProgress < 5) {
                    // Moves the edge linearly from 4/5 of (screenHeight - 300) at progress 1 to 0
                    // at progress 5, with the control point above so the curve bows upward; with a
                    // 1920-pixel screen, progress 3 gives 2 * 1620 / 5 = 648.
                    centerY = (int) ((5 - successProgress) * (screenHeight - 300) / 5 + (successProgress * 0 / 5));
                    start.y = centerY;
                    end.y = centerY;
                    control.y = centerY - 360;
                    invalidate();
                }
            }
        });
    }

    /**
     * Places the endpoints at the left and right screen edges at height centerY and the control
     * point centered 360 pixels below, so the edge sags downward.
     */
    private void fitSize() {
        start.x = 0;
        start.y = centerY;

        end.x = screenWidth;
        end.y = centerY;

        control.x = centerX;
        control.y = centerY + 360;
    }

    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取宽的模式和尺寸
        int widthSize;
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        widthSize = MeasureSpec.getSize(widthMeasureSpec);

        //获取高的模式和尺寸
        int heightSize;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        heightSize = MeasureSpec.getSize(heightMeasureSpec);

        if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        } else {
            // Without an exact height the view asks for 200 pixels below the resting edge, which
            // covers the arrow drawn 120 to 140 pixels below centerY.
            mHeight = initCenterY + 200;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // 设置画笔颜色
        mPaint.setColor(mColor);
        mPaint.setStrokeWidth(8);
        // 防抖动
        mPaint.setDither(true);

        mPaint.setStyle(Paint.Style.STROKE);

        mPaint.setStrokeJoin(Paint.Join.ROUND);

        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        // The outline runs from the top-left corner down the left side, along the curved edge, up
        // the right side and back, enclosing the area above the curve.
        path.reset();
        path.moveTo(0, 0);
        path.lineTo(start.x, start.y);
        path.quadTo(control.x, control.y, end.x, end.y);
        path.lineTo(end.x, 0);
        path.lineTo(0, 0);
        //画形状
        canvas.drawPath(path, mPaint);
        //设置画笔颜色
        mPaint.setColor(mColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        //裁剪画布，并设置其填充区域
        canvas.clipPath(path);

        // The bitmap is drawn only inside the path because of the clip set just before; restore
        // then removes that clip so drawArrow starts unclipped.
        canvas.drawBitmap(bgBitmap, null, rect, mPaint);
        canvas.restore();

        drawArrow(canvas);
    }

    private void drawArrow(Canvas canvas) {
        canvas.save();
        // The arrow is a small downward triangle under centerY, drawn only while enabled and
        // before a successful updateView; the arrow bitmap is clipped to its outline.
        if (!mSuccess && mEnable) {
            mArrowPaint.setDither(true);
            mArrowPaint.setStyle(Paint.Style.STROKE);
            mArrowPaint.setAntiAlias(true);
            arrowPath.reset();
            arrowPath.moveTo(centerX- 15, centerY+120);
            arrowPath.lineTo(centerX + 15, centerY+120);
            arrowPath.lineTo(centerX, centerY+140);
            arrowPath.lineTo(centerX - 15, centerY+120);
            canvas.drawPath(arrowPath, mArrowPaint);

            mArrowPaint.setStyle(Paint.Style.FILL);
            mArrowPaint.setAntiAlias(true);
            canvas.clipPath(arrowPath);
            canvas.drawBitmap(arrowBitmap, null, rect, mArrowPaint);
        }
        canvas.restore();

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A down event that carries edge flags is refused, so this view takes no part in that
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN && event.getEdgeFlags() != 0) {
            return false;
        }
        if (!mEnable) {
            return false;
        }

        // Stops ancestors such as scrolling containers from intercepting the rest of the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);

        final int action = event.getAction();
        boolean handled = false;
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // The threshold check must run before resetTouch, because resetTouch clears
                // mIsBeingDragged and the motion values that the check reads.
                checkScrollForRefresh();

                resetTouch();
                handled = true;
                break;
            case MotionEvent.ACTION_DOWN:
                if (!mIsRefreshing) {
                    mIsHandlingTouchEvent = true;
                    mInitialMotionY = event.getY();
                }
                handled = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsRefreshing) {
                    return false;
                }

                float newY = event.getY();

                // If we're not currently being dragged, check to see if we
                // should start
                // being dragged
                if (!mIsHandlingTouchEvent) {
                    // If no down event was tracked, the first move becomes the gesture's starting
                    // point.
                    mIsHandlingTouchEvent = true;
                    mInitialMotionY = newY;
                }
                if (!mIsBeingDragged && newY - mInitialMotionY > mTouchSlop) {
                    mIsBeingDragged = true;
                    onPullStarted(newY);
                }

                if (mIsBeingDragged) {
                    // On the first drag move mLastMotionY is still 0, so dy equals the full y;
                    // after that, moving back up by more than the slop cancels the pull.
                    float dy = newY - mLastMotionY;
                    if (dy < -mTouchSlop) {

                        // But if we have been dragged back up, reset
                        // everything
                        resetTouch();
                        handled = true;
                        break;
                    }

                    onPull(newY);
                    if (dy > 0) {
                        mLastMotionY = newY;
                    }
                }
                handled = true;
                break;
            default:
                handled = true;
                break;
        }
        return handled;
    }

    /**
     * Ends an active drag through onPullEnded, which animates back unless refreshing has begun,
     * then clears the gesture values so the next gesture starts fresh.
     */
    private void resetTouch() {
        if (mIsBeingDragged) {
            mIsBeingDragged = false;
            onPullEnded();
        }
        mIsHandlingTouchEvent = false;
        mPullBeginY = 0f;
        mLastMotionY = 0f;
        mInitialMotionY = 0f;
    }

    void onPullStarted(float y) {
        this.mPullBeginY = y;
    }

    void onPull(float y) {
        getScrollNeededForRefresh();
        // The edge follows the finger's offset from where the drag began; with initCenterY 1090
        // and the finger 200 pixels below mPullBeginY, centerY becomes 1290.
        centerY = (int) (y - mPullBeginY + initCenterY);
        fitSize();
        invalidate();
    }


    /**
     * The drag has ended, reset.
     * <p>
     * This is called if a user is scrolling, but lets go of the screen.
     */
    void onPullEnded() {
        // If the user isn't refreshing yet dragging, then we need to manually
        // reset the Pull Refresh view. Make sure you call
        // reset when this happens
        if (!mIsRefreshing) {
            reset();
        }
    }


    /**
     * Called when the drag has stopped. Checks if the view has been dragged
     * far enough to start refreshing and, if so, starts it.
     */
    private boolean checkScrollForRefresh() {
        boolean refreshing = false;
        if (mIsBeingDragged) {

            // Example: a drag that began at 500 and reached 700 gives 200 >= 150, so refreshing
            // starts and the edge is placed at the raw touch y of 700; reaching only 600 gives
            // 100, and resetTouch then animates back.
            if (mLastMotionY - mPullBeginY >= getScrollNeededForRefresh()) {
                centerY = (int) mLastMotionY;
                fitSize();
                setRefreshingInt(true, true);
                refreshing = true;
            }
        }
        return refreshing;
    }

    private int getScrollNeededForRefresh() {
        // Fixed pull distance in pixels needed to start refreshing.
        return 150;
    }

    private void setRefreshingInt(final boolean isRefreshing, final boolean fromTouch) {
        if (mIsRefreshing == isRefreshing) {
            // No change
            return;
        }
        // If canRefresh refuses, the edge animates back through reset instead.
        if (isRefreshing && canRefresh(fromTouch)) {

            startRefresh(fromTouch);

        } else {

            reset();

        }
    }


    private void startRefresh(final boolean fromTouch) {
        mIsRefreshing = true;

        // Notify the listener only when started by touch
        if (fromTouch) {
            // Not null here, because canRefresh refuses a touch-started refresh without a
            // listener.
            mPullAnimListener.onPullAnimStarted();
        }

    }

    /**
     * Reports the result after refreshing began: true plays the sweep and hides the arrow, false
     * clears refreshing and animates back to rest.
     */
    public void updateView(boolean isSuccess) {
        ELog.d(TAG, "updateView() isSuccess = " + isSuccess);
        mSuccess = isSuccess;
        if (isSuccess) {
            // end jumps resetAnimator to its final frame, so it no longer writes centerY while
            // successAnimator runs.
            resetAnimator.end();
            successAnimator.start();
        } else {
            reset();
        }
    }

    private void reset() {
        // Clearing the flag lets new drags start; resetAnimator runs even when the edge is already
        // at rest.
        mIsRefreshing = false;
        if (resetAnimator != null) {
            resetAnimator.start();
        }
    }

    public void setResetBackDuration(int resetBackDuration) {
        this.resetBackDuration = resetBackDuration;
        // The animator took the field's earlier value in init, so it is updated as well.
        resetAnimator.setDuration(resetBackDuration);
    }

    public void setTurnPageDuration(int turnPageDuration) {
        this.turnPageDuration = turnPageDuration;
        successAnimator.setDuration(turnPageDuration);
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only stores the flag read by onTouchEvent and drawArrow.
        this.mEnable = enable;
    }

    /**
     * Refuses when already refreshing, or when a touch-started refresh has no listener to notify.
     */
    private boolean canRefresh(boolean fromTouch) {
        if (mIsRefreshing) {
            // already refreshing
            return false;
        }

        if (fromTouch && mPullAnimListener == null) {
            return false;
        }
        return true;
    }
}

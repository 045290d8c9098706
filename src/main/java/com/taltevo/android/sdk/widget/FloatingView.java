/*
 * Draws one drawable as a button inside this view and lets the user drag it, keeping its position
 * between sessions. The position is held as fractions of the view's width and height
 * (mProportionX/Y) plus a drag offset (mProportionOffsetX/Y). getButtonRect turns their sum into a
 * pixel rect that is clamped inside the view. init must run before the view draws or gets touches,
 * because it creates the drawable and gesture detector and loads the saved fractions. Taps and
 * long presses on the button go through the GestureDetector. onTouchEvent tracks drags that start
 * on the button, and after a real drag it folds the offset into the base fractions and saves them.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class FloatingView extends View {

    private static final String TAG = FloatingView.class.getSimpleName();

    private Drawable mButtonDrawable;
    private int mButtonWidth;
    private int mButtonHeight;
    private Rect mButtonRect = new Rect();
    private OnClickButtonListener mOnClickListener;

    public interface OnClickButtonListener {
        void onClickButton();
        void onLongClickButton();
    }

    public FloatingView(Context context) {
        super(context);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        this.mOnClickListener = listener;
    }

    /**
     * MIN_MOVE is in dp, so on a density 2.0 screen mMinMove becomes 20 px. The drawable's bounds
     * sit at the origin, and onDraw places it by translating the canvas.
     */
    public void init(int drawableId) {
        final float scale = getResources().getDisplayMetrics().density;
        mMinMove = (int) (scale * MIN_MOVE);
        mButtonDrawable = getResources().getDrawable(drawableId);
        mButtonWidth = mButtonDrawable.getIntrinsicWidth();
        mButtonHeight = mButtonDrawable.getIntrinsicHeight();
        mButtonDrawable.setBounds(0, 0, mButtonWidth, mButtonHeight);
        mGestureDetector = new GestureDetector(getContext(), mGestureListener);
        loadPonit();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Called for its side effect of refreshing mButtonRect from the current fractions, offset
        // and view size. The returned value is not used here.
        getButtonRect();
        canvas.translate(mButtonRect.left, mButtonRect.top);
        mButtonDrawable.draw(canvas);
    }

    private Rect getButtonRect() {
        // The fraction is of the full width, not the width minus the button. For example, with
        // width 1000, fraction 1.0 and a 100 px button, left starts at 1000 and is clamped to 900.
        // So any fraction near 1 pins the button to the right or bottom edge.
        int left = (int) (getWidth() * (mProportionX + mProportionOffsetX));
        int top = (int) (getHeight() * (mProportionY + mProportionOffsetY));

        if(left + mButtonWidth > getWidth()) {
            left = getWidth() - mButtonWidth;
        } else if (left < 0 ) {
            left = 0;
        }

        if(top + mButtonHeight > getHeight()) {
            top = getHeight() - mButtonHeight;
        } else if(top < 0) {
            top = 0;
        }

        mButtonRect.set(left, top, left + mButtonWidth, top + mButtonHeight);
        return mButtonRect;
    }

    private boolean isInButton(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Hit-testing uses the same clamped rect that onDraw uses, so touches match where the
        // button appears.
        return getButtonRect().contains(x, y);
    }

    private GestureDetector mGestureDetector;

    private boolean mInMoving;
    private int mMinMove;
    private PointF mDownPointF;

    /**
     * 存放X轴的位移比率，左中点0， 顶点0 右参点1 底点1
     */
    private float mProportionX;
    private float mProportionY;

    /**
     * 手指移动时 存放X轴的偏移和Y轴的偏移比率
     */
    private float mProportionOffsetX;
    private float mProportionOffsetY;

    private static final int MIN_MOVE = 10;
    private static final String KEY_LOCATION = "key_location";
    /**
     * Both keys live in the preferences file named by KEY_LOCATION.
     */
    private static final String PREFERENCES_KEY_PROPORTION_X = "floatingview-proportion-x";
    private static final String PREFERENCES_KEY_PROPORTION_Y = "floatingview-proportion-y";

    private GestureDetector.SimpleOnGestureListener mGestureListener = new GestureDetector.SimpleOnGestureListener(){
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Taps outside the button are ignored, but true is returned either way so the detector
            // goes on reporting.
            if(isInButton(e) && mOnClickListener != null) {
                mOnClickListener.onClickButton();
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (isInButton(e) && mOnClickListener != null) {
                mOnClickListener.onLongClickButton();
            }
            super.onLongPress(e);
        }
    };


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, including ones this method later declines.
        mGestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:

                // Applies the final offset before mDownPointF is cleared. Later move events are
                // then ignored until a new down lands on the button.
                calculateMove(event.getX(), event.getY());
                mDownPointF = null;

                // mInMoving is only set once the move threshold is passed. A plain tap returns
                // false here and saves nothing.
                if (mInMoving) {
                    mInMoving = false;
                    savePonit();
                    return true;
                }
                return false;
            case MotionEvent.ACTION_DOWN:
                // A down outside the button leaves mDownPointF null, so the method returns false
                // and the view gets no more events from that gesture.
                if (isInButton(event)) {
                    mDownPointF = new PointF(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                calculateMove(event.getX(), event.getY());
                break;
        }
        // Redraws only while a drag is being tracked.
        if (mDownPointF != null) {
           invalidate();
        }
        return mDownPointF != null;
    }

    /**
     * Example: base 0.5, and a drag of 300 px right on a 1000 px wide view gives offset 0.3, so
     * the saved base is 0.8. The offset is reset so getButtonRect does not count it twice. commit
     * writes synchronously.
     */
    private void savePonit() {
        mProportionX += mProportionOffsetX;
        mProportionY += mProportionOffsetY;

        mProportionOffsetX = 0;
        mProportionOffsetY = 0;

        adjustProportionXY();

        SharedPreferences.Editor editor = getContext().getSharedPreferences(KEY_LOCATION, Context.MODE_PRIVATE).edit();
        editor.putFloat(PREFERENCES_KEY_PROPORTION_X, mProportionX);
        editor.putFloat(PREFERENCES_KEY_PROPORTION_Y, mProportionY);
        editor.commit();
    }

    /**
     * Keeps the base fractions in 0..1. getButtonRect still clamps, because a fraction of 1 puts
     * the left edge on the right border.
     */
    private void adjustProportionXY() {
        if (mProportionX > 1) {
            mProportionX = 1;
        } else if (mProportionX < 0) {
            mProportionX = 0;
        }

        if (mProportionY >1) {
            mProportionY = 1;
        } else if (mProportionY < 0) {
            mProportionY = 0;
        }
    }

    private void loadPonit() {
        // With nothing saved both fractions default to 1.0, which places the button in the
        // bottom-right corner.
        mProportionX = getContext().getSharedPreferences(KEY_LOCATION, Context.MODE_PRIVATE).getFloat(PREFERENCES_KEY_PROPORTION_X, 1.0f);
        mProportionY = getContext().getSharedPreferences(KEY_LOCATION, Context.MODE_PRIVATE).getFloat(PREFERENCES_KEY_PROPORTION_Y, 1.0f);
        adjustProportionXY();
    }


    /**
     * The offset is measured from the down point, not step by step. Example: with mMinMove 20 and
     * a down at x=100, a move to 115 does nothing, while 125 starts the drag with offset 25/width.
     * After that, mInMoving stays true until up or cancel.
     */
    private void calculateMove(float x, float y) {
        if (mDownPointF != null) {
            if(mInMoving
                    || Math.abs(x - mDownPointF.x) > mMinMove
                    || Math.abs(y - mDownPointF.y) > mMinMove) {
                mInMoving = true;
            }
            if (mInMoving) {
                mProportionOffsetX = (x - mDownPointF.x) / (float)getWidth();
                mProportionOffsetY = (y - mDownPointF.y) / (float)getHeight();
            }
        }
    }
}

/*
 * A MaterialButton that runs a three-state machine: 0 disabled, 1 idle, 2 processing. updateState
 * sets enabled, text and alpha for the state and notifies a listener on change; in the processing
 * state the text is cleared and onDraw paints a BallBeatIndicator centered in the button. The
 * indicator is sized in onMeasure, its animation is set up on the first layout, and it is started,
 * ended or cancelled as visibility and window attachment change. Constructors read XML attributes
 * before init, because init applies the state and texts those attributes set.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.taltevo.android.sdk.widget.indicator.BallBeatIndicator;
import com.taltevo.android.sdk.widget.indicator.BaseIndicatorController;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;
import com.taltevo.android.utils.DensityUtils;
import com.google.android.material.button.MaterialButton;

public class SubmitMaterialButton extends MaterialButton implements IStateMachine {
    /**
     * Indicator size in dp, converted to pixels in onMeasure.
     */
    public static final int DEFAULT_HEIGHT = 22;
    public static final int DEFAULT_WIDTH = 32;
    public BallBeatIndicator mIndicatorController;

    public int mIndicatorColor = Color.WHITE;
    public Paint mPaint;
    // 0: 禁用, 1: 空闲, 2: 处理中
    public int mState = 1;

    public CharSequence mIdleText;
    public CharSequence mDiasbleText;

    public OnStateListener mOnStateListener;


    public boolean mHasAnimation;

    public SubmitMaterialButton(Context context) {
        super(context);
        // Without attributes the state stays idle and the disabled text falls back to the idle
        // text.
        init();
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
        init();
    }

    public SubmitMaterialButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The idle text is taken from the text already set, such as from XML, before updateState
        // can clear or replace it.
        setIdleText(getText().toString());
        setDiasbleText(mDiasbleText);
        updateState(mState);
        mPaint = new Paint();
        mPaint.setColor(mIndicatorColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        // updateState runs above before the indicator exists, and it does not touch the indicator.
        applyIndicator();
    }

    private void applyAnimation() {
        mIndicatorController.initAnimation();
    }

    private void applyIndicator() {
        mIndicatorController = new BallBeatIndicator();
        mIndicatorController.setTarget(this);


    }

    private void initAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SubmitButton, defStyleAttr, 0);
        // An unset state attribute means idle.
        mState = typedArray.getInt(R.styleable.SubmitButton_state, 1);
        int diasbleTextId = typedArray.getResourceId(R.styleable.SubmitButton_disable_text, 0);
        // A resource id means the attribute references a string resource; otherwise a literal
        // string, possibly null, is used.
        if (diasbleTextId > 0) {
            mDiasbleText = getResources().getText(diasbleTextId).toString();
        } else {
            mDiasbleText = typedArray.getString(R.styleable.SubmitButton_disable_text);
        }
        mIndicatorColor = typedArray.getColor(R.styleable.SubmitButton_indicator_color, Color.WHITE);
        typedArray.recycle();
    }

    public int getState() {
        return mState;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.CANCEL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mState == 2) {
            // Shifts the canvas so the indicator's box is centered; e.g. a 300x48 px button with a
            // 96x48 indicator is translated by (102, 0).
            canvas.translate((getMeasuredWidth() - mIndicatorController.getWidth()) / 2.0F, (getMeasuredHeight() - mIndicatorController.getHeight()) / 2.0F);
            mIndicatorController.draw(canvas, mPaint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The flag makes the animation set up once, on the first layout, after the indicator
        // exists.
        if (!mHasAnimation) {
            mHasAnimation = true;
            applyAnimation();
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mIndicatorController.setWidth(DensityUtils.dp2px(getContext(), DEFAULT_WIDTH));
        // The height is capped at the measured height, so a short button shrinks the indicator;
        // e.g. 22dp at density 3 is 66 px, cut to 48 in a 48 px button.
        mIndicatorController.setHeight(Math.min(getMeasuredHeight(), DensityUtils.dp2px(getContext(), DEFAULT_HEIGHT)));
    }

    public void setDiasbleText(CharSequence diasbleText) {
        mDiasbleText = diasbleText;
        // An empty disabled text falls back to the idle text as it is now; a later setIdleText
        // does not update it.
        if ( TextUtils.isEmpty(mDiasbleText)) {
            mDiasbleText = mIdleText;
        }
        if (mState == 0) {
            setText(mDiasbleText);
        }
    }

    public void setIdleText(CharSequence idleText) {
        mIdleText = idleText;
        // The visible text changes only while idle; otherwise the new text shows on the next
        // switch to idle.
        if (mState == 1) {
            setText(mIdleText);
        }
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        // The paint is null until init creates it.
        if (mPaint != null) {
            mPaint.setColor(mIndicatorColor);
        }
        invalidate();
    }

    public void setOnStateListener(OnStateListener onStateListener) {
        mOnStateListener = onStateListener;
    }

    @Override
    public void setVisibility(int visibility) {
        // Only real changes pass through, so repeated calls do not restart or end the animation.
        if (getVisibility() != visibility) {
            super.setVisibility(visibility);
            if (visibility == GONE || visibility == INVISIBLE) {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.END);
            }else {
                mIndicatorController.setAnimationStatus(BaseIndicatorController.AnimStatus.START);
            }
        }
    }

    @Override
    public void updateState(int state) {
        int oldState = mState;
        mState = state;

        switch (mState) {
            case 2: // 处理中
                setEnabled(false);
                setActivated(true);
                // Clearing the text leaves room for the indicator that onDraw paints in this
                // state.
                setText("");
                setAlpha(1f);
                postInvalidate();
                break;
            case 0: // 禁用
                setEnabled(false);
                // setActivated is skipped on API 21 and below in this branch.
                if (Build.VERSION.SDK_INT > 21) {
                    setActivated(false);
                }
                setText(mDiasbleText);
                setAlpha(0.3f);
                postInvalidate();
                break;
            case 1: // 空闲
            // Unknown values are handled as idle, but mState keeps the unknown value, and it is
            // what the listener receives.
            default:
                setEnabled(true);
                setText(mIdleText);
                setAlpha(1f);
                postInvalidate();
                break;
        }
        // The listener fires only on an actual change, so the call from init and repeated updates
        // stay silent.
        if (mState != oldState && mOnStateListener != null) {
            mOnStateListener.onStateChanged(mState);
        }

    }

    public interface OnStateListener {
        void onStateChanged(int state);
    }
}

/*
 * Moves a button through three numeric states in updateState, which sets enabled, text and alpha
 * together and then redraws. onDraw adds the dots only in state 2. mIdleText holds the idle text
 * so it can be restored when leaving states 0 and 2, and the setText override keeps it up to date
 * whenever the text changes while idle. XML attributes from the SubmitButton styleable give the
 * starting state, the disable text and the dot colour.
 */
package com.taltevo.android.sdk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.statemachine.IStateMachine;

/**
 * A submit control with three states: 0 disabled (the disable text, dimmed), 1 idle (the idle
 * text), 2 processing (no text, three dots drawn in the centre, not clickable). It is a button
 * drawn in the text view style; SubmitButton draws it in the button style.
 */
public class SubmitTextView extends AppCompatButton implements IStateMachine {
    /**
     * Values other than 0 and 2 are shown by updateState's idle branch, but mState keeps the raw
     * value.
     */
    private int mState = 1;
    private CharSequence mIdleText;
    private CharSequence mDiasbleText;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SubmitTextView(Context context) {
        this(context, null);
    }

    public SubmitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public SubmitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With no attributes the dots are white. With attributes, the fallback is the current text
        // colour.
        int color = Color.WHITE;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SubmitButton);
            mState = a.getInt(R.styleable.SubmitButton_state, 1);
            mDiasbleText = a.getString(R.styleable.SubmitButton_disable_text);
            color = a.getColor(R.styleable.SubmitButton_indicator_color, getCurrentTextColor());
            a.recycle();
        }
        mPaint.setColor(color);
        // While the super constructor runs, mState still reads 0, so the setText override records
        // nothing then. This line takes the XML text as the idle text instead, before updateState
        // changes what is shown.
        mIdleText = getText();
        updateState(mState);
    }

    public int getState() {
        return mState;
    }

    public void setIdleText(CharSequence idleText) {
        mIdleText = idleText;
        if (mState == 1) {
            setText(idleText);
        }
    }

    /** A word set while idle is the idle text, so that it comes back after processing. */
    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (mState == 1) {
            mIdleText = text;
        }
    }

    public void setDiasbleText(CharSequence diasbleText) {
        mDiasbleText = diasbleText;
        if (mState == 0) {
            setText(diasbleText == null ? mIdleText : diasbleText);
        }
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    public void updateState(int state) {
        // mState is assigned first so the setText calls below see the new state. In state 1,
        // setText(mIdleText) records itself again; in states 0 and 2, the text shown leaves
        // mIdleText untouched.
        mState = state;
        switch (state) {
            case 2:
                setEnabled(false);
                setText("");
                setAlpha(1f);
                break;
            case 0:
                setEnabled(false);
                setText(mDiasbleText == null ? mIdleText : mDiasbleText);
                setAlpha(0.3f);
                break;
            default:
                setEnabled(true);
                setText(mIdleText);
                setAlpha(1f);
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mState == 2) {
            // The dot radius is a sixth of the text size, with centres 3r apart. At 48px text, r
            // is 8 and the dots sit at the centre minus 24, the centre, and the centre plus 24.
            float r = getTextSize() / 6;
            float cy = getHeight() / 2f;
            for (int i = -1; i <= 1; i++) {
                canvas.drawCircle(getWidth() / 2f + i * r * 3, cy, r, mPaint);
            }
        }
    }
}

/*
 * Keeps a checked flag and exposes it both through Checkable and through the drawable state, so
 * state-list backgrounds and text colours can react to state_checked. setChecked refreshes the
 * drawable state only when the value actually changes, and toggle goes through setChecked.
 */
package com.taltevo.android.sdk.widget.checkableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that keeps a checked state, so that a list row's checked state shows through its
 * drawable states (state_checked).
 */
public class CheckableTextView extends AppCompatTextView implements Checkable {

    private static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};

    private boolean mChecked;

    public CheckableTextView(Context context) {
        super(context);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked != checked) {
            mChecked = checked;
            refreshDrawableState();
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        setChecked(!mChecked);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // Asks for one spare slot. The unused tail of the array is zeros, so the first zero is
        // where state_checked is written.
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (mChecked) {
            for (int i = 0; i < drawableState.length; i++) {
                if (drawableState[i] == 0) {
                    drawableState[i] = CHECKED_STATE_SET[0];
                    break;
                }
            }
        }
        return drawableState;
    }
}

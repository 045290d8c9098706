/*
 * Extends an image button that can also draw a text label to the left of its icon. Setting a label
 * widens the measured width by the label's width plus a gap, and pushes the icon to the end. show
 * plays the stored animation only when the button was not already visible, and hide never
 * animates. The background tint comes from two color resources, one for the pressed state and one
 * for every other state.
 */
package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * A round action button that floats over a list: show and hide play the animations given. Its
 * label is written on the button, before the icon, and is also what it says for accessibility.
 */
public class FloatingActionButton extends AppCompatImageButton {
    /**
     * Used only by show; hiding never animates.
     */
    private Animation mShowAnimation;
    /**
     * A value of 0 counts as unset; updateBackgroundTint then uses the normal color for the
     * pressed state too.
     */
    private int mColorNormal;
    private int mColorPressed;
    private String mLabel;
    private final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLabelPaint.setColor(Color.WHITE);
        // A 14sp size, converted with scaledDensity so that it follows the user's font scale.
        mLabelPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setShowAnimation(Animation animation) {
        mShowAnimation = animation;
    }

    public void setLabelText(String text) {
        mLabel = text;
        setContentDescription(text);
        // The icon keeps to the end, the label takes the room before it.
        setScaleType(ScaleType.FIT_END);
        // A new layout pass lets onMeasure add the label's width.
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mLabel != null) {
            // The gap equals the left padding; for example, a measured width of 48, a label 60px
            // wide and a padding of 12 give a width of 120.
            int gap = getPaddingLeft();
            setMeasuredDimension(getMeasuredWidth() + (int) mLabelPaint.measureText(mLabel) + gap, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mLabel != null) {
            // Ascent is negative, so this centres the text vertically; for example, a height of
            // 48, an ascent of -13 and a descent of 3 give a baseline of 29.
            float baseline = (getHeight() - mLabelPaint.ascent() - mLabelPaint.descent()) / 2;
            canvas.drawText(mLabel, getPaddingLeft(), baseline, mLabelPaint);
        }
    }

    public void show() {
        // A button that is already visible is left as it is, so calling show again does not
        // restart the animation.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (mShowAnimation != null) {
                startAnimation(mShowAnimation);
            }
        }
    }

    public void hide() {
        // Stops a show animation still running before the button disappears.
        clearAnimation();
        setVisibility(GONE);
    }

    /**
     * Shows the button, with its show animation when animate is true.
     */
    public void show(boolean animate) {
        if (animate) {
            show();
        } else {
            // Clears any animation still running so the button appears at once.
            clearAnimation();
            setVisibility(VISIBLE);
        }
    }

    /**
     * The flag is ignored; the button always hides without an animation.
     */
    public void hide(boolean animate) {
        hide();
    }

    public void setColorNormalResId(int colorResId) {
        mColorNormal = ContextCompat.getColor(getContext(), colorResId);
        updateBackgroundTint();
    }

    public void setColorPressedResId(int colorResId) {
        mColorPressed = ContextCompat.getColor(getContext(), colorResId);
        updateBackgroundTint();
    }

    private void updateBackgroundTint() {
        // The first matching state wins: pressed comes first, and the empty state set matches
        // every other state.
        ViewCompat.setBackgroundTintList(this, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]},
                new int[]{mColorPressed != 0 ? mColorPressed : mColorNormal, mColorNormal}));
    }
}

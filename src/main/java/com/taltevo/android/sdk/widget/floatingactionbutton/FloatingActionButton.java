package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

/**
 * A round action button that floats over a list: show and hide play the animations given, and
 * its label is what it says for accessibility.
 */
public class FloatingActionButton extends AppCompatImageButton {
    private Animation mShowAnimation;
    private int mColorNormal;
    private int mColorPressed;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowAnimation(Animation animation) {
        mShowAnimation = animation;
    }

    public void setLabelText(String text) {
        setContentDescription(text);
    }

    public void show() {
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            if (mShowAnimation != null) {
                startAnimation(mShowAnimation);
            }
        }
    }

    public void hide() {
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
            clearAnimation();
            setVisibility(VISIBLE);
        }
    }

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
        ViewCompat.setBackgroundTintList(this, new ColorStateList(
                new int[][]{new int[]{android.R.attr.state_pressed}, new int[0]},
                new int[]{mColorPressed != 0 ? mColorPressed : mColorNormal, mColorNormal}));
    }
}

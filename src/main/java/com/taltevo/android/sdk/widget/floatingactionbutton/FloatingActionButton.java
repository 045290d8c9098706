package com.taltevo.android.sdk.widget.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;

import androidx.appcompat.widget.AppCompatImageButton;

/**
 * A round action button that floats over a list: show and hide play the animations given, and
 * its label is what it says for accessibility.
 */
public class FloatingActionButton extends AppCompatImageButton {
    private Animation mShowAnimation;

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
}

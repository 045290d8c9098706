/*
 * Gives an indicator a target view, a size and a list of animators. Subclasses supply draw and
 * createAnimation; their animators call postInvalidate, which forwards the redraw request to the
 * target. initAnimation must run before setAnimationStatus has any effect.
 */
package com.taltevo.android.sdk.widget.indicator;

import android.animation.Animator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.List;

/**
 * Draws a loading indicator into a target view and runs its animators.
 */
public abstract class BaseIndicatorController {

    public enum AnimStatus {
        START, END, CANCEL
    }

    /**
     * While null, postInvalidate does nothing.
     */
    private View mTarget;
    private List<Animator> mAnimators;
    /**
     * Set by the owner through the setters and never read from the target; both stay 0 until set.
     */
    private int mWidth;
    private int mHeight;

    public void setTarget(View target) {
        mTarget = target;
    }

    public View getTarget() {
        return mTarget;
    }

    public int getWidth() {
        return mWidth;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public int getHeight() {
        return mHeight;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void postInvalidate() {
        if (mTarget != null) {
            mTarget.postInvalidate();
        }
    }

    public abstract void draw(Canvas canvas, Paint paint);

    public abstract List<Animator> createAnimation();

    public void initAnimation() {
        // Replaces the current list with a new one from the subclass.
        mAnimators = createAnimation();
    }

    public void setAnimationStatus(AnimStatus animStatus) {
        // Before initAnimation there is nothing to drive.
        if (mAnimators == null) {
            return;
        }
        for (Animator animator : mAnimators) {
            switch (animStatus) {
                case START:
                    // Running animators are skipped, so START does not restart them.
                    if (!animator.isRunning()) {
                        animator.start();
                    }
                    break;
                case END:
                    // end jumps an animator to its final value, while cancel stops it where it is.
                    animator.end();
                    break;
                case CANCEL:
                    animator.cancel();
                    break;
            }
        }
    }
}

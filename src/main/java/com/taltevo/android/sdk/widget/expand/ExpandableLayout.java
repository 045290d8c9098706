/*
 * Lets a FrameLayout show a fraction of its content's height, from 0 to 1. expand and collapse
 * either jump to the end value or animate there over 300 ms from wherever the fraction is now.
 * Each step stores the fraction and state, shows the view unless it is fully collapsed, asks for a
 * new layout and tells the listener. onMeasure then scales the measured height.
 */
package com.taltevo.android.sdk.widget.expand;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that opens and closes its content, animated or at once: its height is the content's
 * height times the expansion (0 closed, 1 open). Listeners hear the expansion and the state:
 * 0 collapsed, 1 collapsing, 2 expanding, 3 expanded.
 */
public class ExpandableLayout extends FrameLayout {

    public static final int STATE_COLLAPSED = 0;
    public static final int STATE_COLLAPSING = 1;
    public static final int STATE_EXPANDING = 2;
    public static final int STATE_EXPANDED = 3;

    public interface OnExpansionUpdateListener {
        void onExpansionUpdate(float expansionFraction, int state);
    }

    /**
     * The length of the animation in milliseconds.
     */
    private static final int DURATION = 300;

    /**
     * Scales the measured height in onMeasure; a new view starts at 0, so it has no height.
     */
    private float expansion;
    private int state = STATE_COLLAPSED;
    private ValueAnimator animator;
    private OnExpansionUpdateListener listener;

    public ExpandableLayout(Context context) {
        super(context);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnExpansionUpdateListener(OnExpansionUpdateListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        // A view that is still expanding already counts as expanded, so calling expand() again
        // does nothing, while collapse() turns it back.
        return state == STATE_EXPANDING || state == STATE_EXPANDED;
    }

    public void expand() {
        expand(true);
    }

    public void expand(boolean animate) {
        setExpanded(true, animate);
    }

    public void collapse() {
        collapse(true);
    }

    public void collapse(boolean animate) {
        setExpanded(false, animate);
    }

    private void setExpanded(boolean expand, boolean animate) {
        if (expand == isExpanded()) {
            return;
        }
        if (animator != null) {
            // Stops the running animation so its updates no longer overwrite the new expansion.
            animator.cancel();
        }
        float target = expand ? 1f : 0f;
        if (!animate) {
            setExpansion(target, expand ? STATE_EXPANDED : STATE_COLLAPSED);
            return;
        }
        final int moving = expand ? STATE_EXPANDING : STATE_COLLAPSING;
        final int end = expand ? STATE_EXPANDED : STATE_COLLAPSED;
        // Starts from the current expansion, so collapsing from 0.4 animates 0.4 → 0, still over
        // the full duration.
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION);
        animator.addUpdateListener(a -> {
            float value = (float) a.getAnimatedValue();
            // The last frame has fraction 1 and sets the end state; every earlier frame keeps the
            // moving state.
            setExpansion(value, a.getAnimatedFraction() >= 1f ? end : moving);
        });
        // Setting this before start() means isExpanded reports the new direction straight away.
        state = moving;
        animator.start();
    }

    private void setExpansion(float expansion, int state) {
        this.expansion = expansion;
        this.state = state;
        // Only a fully collapsed view is GONE; every other state shows it.
        setVisibility(state == STATE_COLLAPSED ? GONE : VISIBLE);
        // The new expansion takes effect only through a new measure pass.
        requestLayout();
        if (listener != null) {
            listener.onExpansionUpdate(expansion, state);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The children are measured at full size first and then the height is scaled: 200 px of
        // content at 0.5 gives 100 px.
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}

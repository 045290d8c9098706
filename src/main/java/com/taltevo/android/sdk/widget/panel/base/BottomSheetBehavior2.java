package com.taltevo.android.sdk.widget.panel.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Bottom sheet behaviour of the panels. Besides the material behaviour it knows whether the panel
 * is full height, which page is on top, and animates a height change of the sheet once when asked.
 */
public class BottomSheetBehavior2<V extends View> extends BottomSheetBehavior<V> {

    public boolean fullPanel;
    public View curPanelView;
    public boolean needHeightChangeAnimation;
    /**
     * The child's top at the previous layout. It is -1 until the first layout, so the first layout
     * never animates.
     */
    private int lastTop = -1;

    public BottomSheetBehavior2() {
        super();
    }

    public BottomSheetBehavior2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Works like BottomSheetBehavior.from, but throws unless the view's behaviour is this
     * subclass.
     */
    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior2<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof BottomSheetBehavior2)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior2");
        }
        return (BottomSheetBehavior2<V>) behavior;
    }

    public void setFullPanel(boolean fullPanel) {
        this.fullPanel = fullPanel;
    }

    public void setCurPanelView(View curPanelView) {
        this.curPanelView = curPanelView;
    }

    public void setNeedHeightChangeAnimation(boolean needHeightChangeAnimation) {
        this.needHeightChangeAnimation = needHeightChangeAnimation;
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull V child, int layoutDirection) {
        // The super layout places the sheet first, and its new top is then compared with lastTop.
        boolean handled = super.onLayoutChild(parent, child, layoutDirection);
        int top = child.getTop();
        // After a height change the sheet slides from its old top to the new one instead of jumping.
        if (needHeightChangeAnimation && lastTop >= 0 && top != lastTop && getState() == STATE_EXPANDED) {
            // Cleared before animating, so each request animates only one height change.
            needHeightChangeAnimation = false;
            // The sheet starts drawn at its old top and slides to its new place in 200ms. For
            // example, an old top of 600 and a new top of 400 start it 200px lower.
            child.setTranslationY(lastTop - top);
            child.animate().translationY(0).setDuration(200).start();
        }
        // Recorded on every layout, animated or not, so the next change is measured from the
        // latest top.
        lastTop = top;
        return handled;
    }

    /**
     * Resets the behaviour for reuse. Setting lastTop back to -1 keeps the next panel's first
     * layout from animating.
     */
    public void onRecycle() {
        curPanelView = null;
        needHeightChangeAnimation = false;
        lastTop = -1;
    }
}

/*
 * Changes the app bar's response to flings from a scrolling child. A fling toward the end of the
 * content, or one that starts with the content already scrolled, is passed to
 * AppBarLayout.Behavior as consumed. Only a fling toward the top that starts with the content at
 * offset 0 reaches it unconsumed.
 */
package com.taltevo.android.oa.widget;

import android.content.Context;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ScrollingView;
import android.util.AttributeSet;
import android.view.View;

public final class FlingBehavior extends AppBarLayout.Behavior {

    public FlingBehavior() {
        super();
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, float velocityX, float velocityY, boolean consumed) {
        if(target instanceof ScrollingView){
            ScrollingView scrollingView = (ScrollingView) target;
            // For example, velocityY of -3000 with a scroll offset of 0 gives false; velocityY of
            // 3000, or any offset above 0, gives true.
            consumed = velocityY > 0 || scrollingView.computeVerticalScrollOffset() > 0;
        }
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}

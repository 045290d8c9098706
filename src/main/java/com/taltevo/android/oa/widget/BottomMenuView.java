/*
 * Turns its BottomMenuItemView children into a single-selection tab bar. On each layout pass it
 * gives every item the shared click listener, removes any other child, and applies the stored
 * selection again. A click on a tab that is not selected moves the selection to it and reports the
 * child index to the one registered listener. Badge counts are set and read by child position.
 */
package com.taltevo.android.oa.widget;

import android.content.Context;
import androidx.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.taltevo.android.sdk.widget.MildClickListener;

public class BottomMenuView extends LinearLayout {

    private static final String TAG = "WorkReportBottomMenuView";

    /**
     * Index of the selected child; it starts at 0, so the first item shows as selected after the
     * first layout.
     */
    private int mSelectedItem;
    /**
     * Only one listener is kept; registering another replaces the one before it.
     */
    private OnWorkReportBottomMenuItemClickListener mOnWorkReportBottomMenuItemClickListener;

    public BottomMenuView(Context context) {
        this(context, null);
    }

    public BottomMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        // Wiring children at layout time covers items declared in XML, which exist only after
        // inflation.
        super.onLayout(changed, l, t, r, b);

        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view instanceof BottomMenuItemView) {
                view.setOnClickListener(mildClickListener);
            } else {
                // Removing other children keeps child indices equal to tab positions, which the
                // click handler and the badge methods rely on.
                removeView(view);
            }
        }
        // Applying the selection again after each layout keeps the highlighted tab in step with
        // mSelectedItem.
        setSelectedItem(mSelectedItem);

    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // The reported position is the child index, which matches the tab position once other
            // children are gone.
            int viewPosition = indexOfChild(v);
            // Tapping the tab that is already selected does nothing, and the listener is not
            // called.
            if (mSelectedItem != viewPosition) {
                setSelectedItem(viewPosition);
                if (null != mOnWorkReportBottomMenuItemClickListener) {
                    mOnWorkReportBottomMenuItemClickListener.onWorkReportBottomMenuItemClick(v, viewPosition);
                }
            }
        }
    };
    public void setSelectedItem(int position) {
        final int count = getChildCount();
        // Out-of-range positions are ignored. The old index mSelectedItem is cleared only if it
        // still exists.
        if (count > position && position >= 0) {
            if (mSelectedItem < count) {
                ((BottomMenuItemView) getChildAt(mSelectedItem)).setSelected(false);
            }
            ((BottomMenuItemView) getChildAt(position)).setSelected(true);
            mSelectedItem = position;
        }
    }

    public void addOnWorkReportBottomMenuItemClickListener(@NonNull OnWorkReportBottomMenuItemClickListener onWorkReportBottomMenuItemClickListener) {
        mOnWorkReportBottomMenuItemClickListener = onWorkReportBottomMenuItemClickListener;
    }

    public void setSignal(int signal, int position) {
        // Out-of-range positions and children that are not menu items are ignored.
        if (position >= 0 && position < getChildCount()) {
            View view = getChildAt(position);
            if (view instanceof BottomMenuItemView) {
                ((BottomMenuItemView) view).setSignal(signal);
            }
        }
    }

    public int getSignal(int position) {
        // Returns 0 for a bad position or a child that is not a menu item, the same as a real
        // count of zero.
        if (position < 0) {
            return 0;
        }
        int count = getChildCount();
        if (position >= count) {
            return 0;
        }
        View view = getChildAt(position);
        if (view instanceof BottomMenuItemView) {
            return ((BottomMenuItemView) view).getSignal();
        }
        return 0;
    }

    public interface OnWorkReportBottomMenuItemClickListener {
        public void onWorkReportBottomMenuItemClick(View v, int position);
    }
}

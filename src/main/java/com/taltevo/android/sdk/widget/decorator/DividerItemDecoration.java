/*
 * Reserves space for a divider after each qualifying item in getItemOffsets and paints the
 * drawable into that space in onDraw. Both use hasDivider and size, so the gap and the drawing
 * agree. The orientation is fixed at construction. The size, the last-divider flag and the
 * excluded positions can change later, but the setters request no new layout or redraw.
 */
package com.taltevo.android.sdk.widget.decorator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws a divider after each item of a list laid out VERTICAL (under the row) or HORIZONTAL (right
 * of it). The divider's size is the drawable's unless setHeight/setWidth gives one; the last item
 * gets none unless lastDividerEnable, and excluded positions get none.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mOrientation;
    private final Drawable mDivider;
    private boolean mLastDividerEnable;
    /**
     * -1 means no explicit size is set. Any value of 0 or more overrides the drawable's intrinsic
     * size.
     */
    private int mHeight = -1;
    private int mWidth = -1;
    /**
     * Holds adapter positions. Adding the same index twice has no further effect.
     */
    private final Set<Integer> mExcluded = new HashSet<>();

    public DividerItemDecoration(Context context, int orientation) {
        this(context, orientation, new ColorDrawable(0xFFE5E5E5));
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider) {
        this(context, orientation, divider, false);
    }

    public DividerItemDecoration(Context context, int orientation, Drawable divider, boolean lastDividerEnable) {
        mOrientation = orientation;
        mDivider = divider;
        mLastDividerEnable = lastDividerEnable;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setWidth(int width) {
        mWidth = width;
    }

    public void setLastDividerEnable(boolean lastDividerEnable) {
        mLastDividerEnable = lastDividerEnable;
    }

    public void setExcludeDividerIndexs(int... indexs) {
        for (int index : indexs) {
            mExcluded.add(index);
        }
    }

    private int size() {
        if (mOrientation == VERTICAL) {
            // A ColorDrawable reports an intrinsic size of -1, so taking the max with 1 gives the
            // default grey divider a 1px size.
            return mHeight >= 0 ? mHeight : Math.max(mDivider == null ? 0 : mDivider.getIntrinsicHeight(), 1);
        }
        return mWidth >= 0 ? mWidth : Math.max(mDivider == null ? 0 : mDivider.getIntrinsicWidth(), 1);
    }

    private boolean hasDivider(View child, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(child);
        // Items with no adapter position, and excluded ones, get neither space nor drawing.
        if (position == RecyclerView.NO_POSITION || mExcluded.contains(position)) {
            return false;
        }
        // The position is checked against the state's item count. With 10 items, positions 0 to 8
        // qualify, and 9 qualifies only when lastDividerEnable is set.
        return mLastDividerEnable || position < state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, size());
        } else {
            outRect.set(0, 0, size(), 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no drawable the offsets are still reserved, which leaves blank gaps of size()
        // pixels.
        if (mDivider == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // The divider starts below the child's bottom margin, spans the list's width
                // inside its padding, and is size() pixels tall.
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size());
            } else {
                // A horizontal divider takes the child's own top and bottom.
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop(), left + size(), child.getBottom());
            }
            mDivider.draw(c);
        }
    }
}

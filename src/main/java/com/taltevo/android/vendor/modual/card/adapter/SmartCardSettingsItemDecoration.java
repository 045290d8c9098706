/*
 * Adds a divider of mHeight pixels under each row whose adapter position lies in an inclusive
 * range. getItemOffsets makes room below those rows, and onDraw paints into that room beneath the
 * rows. In that gap, the first mLeftMargin pixels after the left padding get the background
 * drawable and the rest get the divider. The defaults, 0 to Integer.MAX_VALUE, cover every row.
 */
package com.taltevo.android.vendor.modual.card.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A divider of the given height under each row from startDrawLinePosition to endDrawLinePosition
 * (adapter positions); the line is inset by leftMargin, and the inset is filled with the
 * background drawable so that it matches the rows.
 */
public class SmartCardSettingsItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final Drawable mBackground;
    /**
     * Used by both getItemOffsets and onDraw, so a change here must be followed by a new layout
     * pass.
     */
    private int mHeight = 1;
    private int mLeftMargin;
    private int mStartDrawLinePosition;
    private int mEndDrawLinePosition = Integer.MAX_VALUE;

    public SmartCardSettingsItemDecoration(Drawable divider, Drawable background) {
        mDivider = divider;
        mBackground = background;
    }

    public void setHeight(int height) {
        mHeight = height;
    }

    public void setLeftMargin(int leftMargin) {
        mLeftMargin = leftMargin;
    }

    public void setStartDrawLinePosition(int startDrawLinePosition) {
        mStartDrawLinePosition = startDrawLinePosition;
    }

    public void setEndDrawLinePosition(int endDrawLinePosition) {
        mEndDrawLinePosition = endDrawLinePosition;
    }

    /**
     * A view with no adapter position gives -1, which is below any start of 0 or more, so it gets
     * no line.
     */
    private boolean drawsLine(int position) {
        return position >= mStartDrawLinePosition && position <= mEndDrawLinePosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is offset, which reserves a strip under the row for onDraw.
        outRect.set(0, 0, 0, drawsLine(parent.getChildAdapterPosition(view)) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // Lines span the content width, inside the padding on both sides.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!drawsLine(parent.getChildAdapterPosition(child))) {
                continue;
            }
            // The strip begins at the row's bottom edge, matching the room reserved by
            // getItemOffsets.
            int top = child.getBottom();
            int bottom = top + mHeight;
            // For example, with left 0, a margin of 48 and a right edge of 1080, the background
            // fills 0 to 48 and the divider fills 48 to 1080.
            mBackground.setBounds(left, top, left + mLeftMargin, bottom);
            mBackground.draw(c);
            mDivider.setBounds(left + mLeftMargin, top, right, bottom);
            mDivider.draw(c);
        }
    }
}

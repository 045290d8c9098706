/*
 * Sets RecyclerView grid item offsets so that every gap between columns is the same width. The
 * column is the adapter position modulo spanCount, and each item takes a share of the spacing on
 * its left and right. With includeEdge the outer edges also get the full spacing; without it, only
 * the inner gaps do.
 */
package com.taltevo.android.vendor.modual.park.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的等距间隔，includeEdge 时四周也留间隔
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        if (includeEdge) {
            // For spanCount 3 and spacing 30, columns 0, 1 and 2 get left 30, 20, 10 and right 10,
            // 20, 30. Each inner gap is 30 and both outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top gap, while every item gets a bottom one.
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // For the same 3 columns and 30, left is 0, 10, 20 and right is 20, 10, 0. The inner
            // gaps are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            // Every row except the first gets a top gap.
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }
}

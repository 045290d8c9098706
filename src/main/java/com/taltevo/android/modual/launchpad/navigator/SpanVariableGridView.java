/*
 * Lays out every adapter item as a child at its full height, filling rows left to right over
 * mColCount equal columns and wrapping when an item's span does not fit. resetViews rebuilds all
 * children from the adapter whenever the adapter or its data changes, and adds click and
 * long-click handlers that report the item's position. onMeasure and onLayout both go through
 * place: measuring fixes each child's width to its cell, and the layout pass then reads those
 * measured heights, so a layout must follow a measure at the same width.
 */
package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A grid that shows every item of its adapter at its full height (it sits in a scrolling page),
 * colCount columns to a row. An item may span several columns (LayoutParams.span) and starts a new
 * row when it does not fit in the current one. An adapter that implements CalculateChildrenPosition
 * hears the column and row each item was given.
 */
public class SpanVariableGridView extends AdapterView<ListAdapter> {

    /**
     * Used when no column count or a count below 1 is given; unitWidth divides by the count, so it
     * must never be 0.
     */
    private static final int DEFAULT_COL_COUNT = 4;

    private ListAdapter mAdapter;
    private int mColCount = DEFAULT_COL_COUNT;
    private int mItemMargin;
    private int mColumnSpacing;
    private int mLineSpacing;
    /**
     * Set to the item's position on each long click, before the long-click listener runs.
     */
    protected int mPressedPosition = INVALID_POSITION;

    /**
     * Both a data change and an invalidation throw away every child and build them all again;
     * views are not reused.
     */
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            resetViews();
        }

        @Override
        public void onInvalidated() {
            resetViews();
        }
    };

    public SpanVariableGridView(Context context) {
        super(context);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanVariableGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColCount(int colCount) {
        // Zero or negative counts fall back to the default so that unitWidth never divides by
        // zero.
        mColCount = colCount > 0 ? colCount : DEFAULT_COL_COUNT;
        requestLayout();
    }

    public void setItemMargin(int itemMargin) {
        mItemMargin = itemMargin;
        requestLayout();
    }

    public void setColumnSpacing(int columnSpacing) {
        mColumnSpacing = columnSpacing;
        requestLayout();
    }

    public void setLineSpacing(int lineSpacing) {
        mLineSpacing = lineSpacing;
        requestLayout();
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter must stop notifying this grid before the new one is taken, or its
        // changes would still rebuild these children.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        resetViews();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void resetViews() {
        // The InLayout variants do not request a layout themselves, which is why requestLayout
        // follows the loop.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                // Copied into a final local so that each listener keeps its own item's position.
                final int position = i;
                View child = mAdapter.getView(i, null, this);
                // an item whose adapter handles its own click keeps that listener
                if (!child.hasOnClickListeners()) {
                    child.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            performItemClick(v, position, mAdapter.getItemId(position));
                        }
                    });
                }
                child.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mPressedPosition = position;
                        OnItemLongClickListener listener = getOnItemLongClickListener();
                        // Without a long-click listener this returns false, leaving the long press
                        // unconsumed.
                        return listener != null && listener.onItemLongClick(SpanVariableGridView.this, v, position, mAdapter.getItemId(position));
                    }
                });
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // Params of another type are wrapped, so span falls back to 1; children added here
                // always pass checkLayoutParams.
                addViewInLayout(child, i, params instanceof LayoutParams ? params : new LayoutParams(params), true);
            }
        }
        requestLayout();
        invalidate();
    }

    private int span(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        int span = params instanceof LayoutParams ? ((LayoutParams) params).span : 1;
        // Clamps the span to 1..mColCount, e.g. span 6 in 4 columns gives 4 and span 0 gives 1, so
        // any item fits in an empty row and the loop in place always moves forward.
        return Math.max(1, Math.min(span, mColCount));
    }

    private int unitWidth(int width) {
        // Example: width 1080, no padding, spacing 12, 4 columns gives inner 1080 - 36 = 1044 and
        // a unit of 261; the integer division drops the remainder.
        int inner = width - getPaddingLeft() - getPaddingRight() - mColumnSpacing * (mColCount - 1);
        return Math.max(0, inner / mColCount);
    }

    /**
     * Places the children: for each, its column, row and the top of its row; returns the height.
     */
    private int place(int width, boolean layout) {
        int unit = unitWidth(width);
        int column = 0;
        int row = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int span = span(child);
            // A new row starts only when the span overflows the columns left; with 4 columns,
            // spans 2 then 3 put the second item on row 1 at column 0.
            if (column + span > mColCount) {
                column = 0;
                row++;
                y += rowHeight + mLineSpacing;
                rowHeight = 0;
            }
            // With unit 261, spacing 12 and margin 6, span 2 gives 522 + 12 - 12 = 522 pixels, and
            // the spacing between the spanned columns is counted inside the cell.
            int cellWidth = unit * span + mColumnSpacing * (span - 1) - 2 * mItemMargin;
            if (layout) {
                // Column 1 in that example starts at 0 + 1 * 273 + 6 = 279.
                int x = getPaddingLeft() + column * (unit + mColumnSpacing) + mItemMargin;
                child.layout(x, y + mItemMargin, x + cellWidth, y + mItemMargin + child.getMeasuredHeight());
                if (mAdapter instanceof CalculateChildrenPosition) {
                    ((CalculateChildrenPosition) mAdapter).onCalculatePosition(child, i, column, row);
                }
            } else {
                // The width is forced to the cell, whatever the child's own LayoutParams width;
                // the height is left free so that each item shows in full.
                child.measure(MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            }
            // The row is as tall as its tallest child plus both margins; the next row starts below
            // it after mLineSpacing.
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * mItemMargin);
            column += span;
        }
        // The total height used by onMeasure; the layout pass ignores it.
        return y + rowHeight + getPaddingBottom();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = place(width, false);
        // The width taken is the whole width offered, and the height is the content height,
        // limited by the parent's spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Uses the measured heights from the last onMeasure, so widths here must match that pass.
        place(right - left, true);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // The width here is not used for placement, since place sets each child's width itself.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {

        public int span = 1;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            // A null source would fail in the superclass constructor, so it is replaced with
            // default params; span stays 1.
            super(source == null ? new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT) : source);
        }
    }

    public interface CalculateChildrenPosition {

        /**
         * Called during every layout pass, for each child, with the column and row it was given.
         */
        void onCalculatePosition(View view, int position, int column, int row);
    }
}

/*
 * Lays out one image view per adapter item in a grid of square cells. setAdapter rebuilds the
 * children and wires each click to that image's position. onMeasure sizes every cell from a
 * three-column width, and onLayout places child i at row i / columns and column i % columns.
 */
package com.taltevo.android.oa.associates.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taltevo.android.oa.associates.view.adapter.NineImageAdapter;

/**
 * 九宫格图片：每行3张，4张时排成两行两列；点图片报告其序号
 */
public class NineGridView extends ViewGroup {

    private static final int COLUMNS = 3;

    private final int mSpacing;
    private NineImageAdapter mAdapter;
    private OnImageClickListener mOnImageClickListener;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A 4dp gap between cells, converted to pixels for this screen's density.
        mSpacing = (int) (4 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineImageAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            ImageView imageView = adapter.createImageView();
            // A final copy of the loop index is captured, so each listener reports its own
            // position.
            final int position = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnImageClickListener != null) {
                        mOnImageClickListener.onClick(position, v);
                    }
                }
            });
            addView(imageView);
            adapter.bindImage(imageView, i);
        }
        requestLayout();
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mOnImageClickListener = listener;
    }

    private int columns() {
        // Only exactly 4 children switch to two columns. Every other count uses three, so 1 to 3
        // fill one row and 5 to 9 fill rows of three.
        return getChildCount() == 4 ? 2 : COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        // The cell size always comes from three columns, so 4 images in a 2×2 grid use the same
        // cell as other counts. For example, width 330 with no padding and spacing 4 gives (330 -
        // 8) / 3 = 107.
        int cell = (width - getPaddingLeft() - getPaddingRight() - mSpacing * (COLUMNS - 1)) / COLUMNS;
        // Ceiling division of children by columns. For example, 5 images give (5 + 2) / 3 = 2
        // rows, and the height is 2 × 107 + 4 = 218.
        int rows = (count + columns() - 1) / columns();
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        // With no children the height is 0, and the padding is dropped as well.
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int columns = columns();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses each child's measured width as the cell instead of recomputing it, so layout
            // matches onMeasure.
            int cell = child.getMeasuredWidth();
            int left = getPaddingLeft() + (i % columns) * (cell + mSpacing);
            int top = getPaddingTop() + (i / columns) * (cell + mSpacing);
            child.layout(left, top, left + cell, top + cell);
        }
    }

    public interface OnImageClickListener {
        void onClick(int position, View view);
    }
}

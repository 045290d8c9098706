package com.taltevo.android.modual.launchpad.navigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A grid that shows every item of its adapter, colCount to a row, at its full height (it sits in a
 * scrolling page). After a long press, startDragAndDrop() lets the pressed item be dragged to another
 * place; the listener hears where it was taken and dropped, and moves the data itself.
 */
public class DragAndDropGridView extends AdapterView<ListAdapter> {

    private static final int DEFAULT_COL_COUNT = 4;

    private ListAdapter mAdapter;
    private int mColCount = DEFAULT_COL_COUNT;
    private int mItemMargin;
    private int mColumnSpacing;
    private int mLineSpacing;
    private DragAndDropListener mDragAndDropListener;

    private int mPressedPosition = INVALID_POSITION;
    private int mDragPosition = INVALID_POSITION;
    private int mDropPosition = INVALID_POSITION;
    private float mDownX;
    private float mDownY;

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

    public DragAndDropGridView(Context context) {
        super(context);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragAndDropGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setColCount(int colCount) {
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

    public void setDragAndDropListener(DragAndDropListener listener) {
        mDragAndDropListener = listener;
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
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
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                final int position = i;
                View child = mAdapter.getView(i, null, this);
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        performItemClick(v, position, mAdapter.getItemId(position));
                    }
                });
                child.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mPressedPosition = position;
                        OnItemLongClickListener listener = getOnItemLongClickListener();
                        return listener != null && listener.onItemLongClick(DragAndDropGridView.this, v, position, mAdapter.getItemId(position));
                    }
                });
                addViewInLayout(child, i, generateDefaultLayoutParams(), true);
            }
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private int cellWidth(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight() - mColumnSpacing * (mColCount - 1);
        return Math.max(0, inner / mColCount - 2 * mItemMargin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childWidthSpec = MeasureSpec.makeMeasureSpec(cellWidth(width), MeasureSpec.EXACTLY);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * mItemMargin);
            if (i % mColCount == mColCount - 1 || i == getChildCount() - 1) {
                height += rowHeight + (i >= mColCount ? mLineSpacing : 0);
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int cellWidth = cellWidth(right - left);
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int col = i % mColCount;
            int x = getPaddingLeft() + col * (cellWidth + 2 * mItemMargin + mColumnSpacing) + mItemMargin;
            child.layout(x, y + mItemMargin, x + cellWidth, y + mItemMargin + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + 2 * mItemMargin);
            if (col == mColCount - 1) {
                y += rowHeight + mLineSpacing;
                rowHeight = 0;
            }
        }
    }

    /**
     * Starts dragging the item that was long-pressed last; the listener hears onDragNotTriggered
     * when there is none or it may not move.
     */
    public void startDragAndDrop() {
        if (mPressedPosition == INVALID_POSITION || mDragAndDropListener == null
                || !mDragAndDropListener.isDragAndDropEnabled(mPressedPosition)) {
            if (mDragAndDropListener != null) {
                mDragAndDropListener.onDragNotTriggered();
            }
            return;
        }
        mDragPosition = mPressedPosition;
        mDropPosition = mPressedPosition;
        View child = getChildAt(mDragPosition);
        if (child != null) {
            child.setAlpha(0.5f);
        }
        getParent().requestDisallowInterceptTouchEvent(true);
        mDragAndDropListener.onDragItem(mDragPosition);
    }

    private int positionAt(float x, float y) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return INVALID_POSITION;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
        }
        return mDragPosition != INVALID_POSITION || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mDragPosition != INVALID_POSITION) {
            return onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mDragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        View child = getChildAt(mDragPosition);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (child != null) {
                    child.setTranslationX(ev.getX() - mDownX);
                    child.setTranslationY(ev.getY() - mDownY);
                }
                int position = positionAt(ev.getX(), ev.getY());
                if (position != INVALID_POSITION && position != mDropPosition
                        && mDragAndDropListener.isDragAndDropEnabled(position)) {
                    mDropPosition = position;
                    mDragAndDropListener.onDraggingItem(mDragPosition, mDropPosition);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (child != null) {
                    child.setTranslationX(0);
                    child.setTranslationY(0);
                    child.setAlpha(1f);
                }
                int from = mDragPosition;
                int to = mDropPosition;
                mDragPosition = INVALID_POSITION;
                mDropPosition = INVALID_POSITION;
                mPressedPosition = INVALID_POSITION;
                mDragAndDropListener.onDropItem(from, to);
                return true;
            default:
                return true;
        }
    }

    public interface DragAndDropListener {

        void onDragItem(int from);

        void onDraggingItem(int from, int to);

        void onDropItem(int from, int to);

        void onDragNotTriggered();

        boolean isDragAndDropEnabled(int position);
    }
}

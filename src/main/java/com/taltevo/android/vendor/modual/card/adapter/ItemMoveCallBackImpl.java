/*
 * An ItemTouchHelper callback that lets rows be dragged vertically, but only within an inclusive
 * range of adapter positions. Long-press dragging is turned off, so a drag starts only when the
 * owner calls the helper's startDrag. getMovementFlags stops a drag from starting outside the
 * range, and onMove refuses a drop target outside it. Each accepted step, plus the start, the end
 * and the view reset, is passed on to ItemMoveHelperApi.
 */
package com.taltevo.android.vendor.modual.card.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-sort within the adapter positions [dragStartPosition, dragEndPosition]; the drag starts
 * on a long press that the adapter hands on, and each step is reported to the screen.
 */
public class ItemMoveCallBackImpl extends ItemTouchHelper.Callback {

    private final ItemMoveHelperApi mHelperApi;
    private int mDragStartPosition;
    /**
     * Starts unbounded above, so every position from mDragStartPosition up can be dragged until an
     * end is set.
     */
    private int mDragEndPosition = Integer.MAX_VALUE;

    public ItemMoveCallBackImpl(ItemMoveHelperApi helperApi) {
        mHelperApi = helperApi;
    }

    public void setDragStartPosition(int dragStartPosition) {
        mDragStartPosition = dragStartPosition;
    }

    public void setDragEndPosition(int dragEndPosition) {
        mDragEndPosition = dragEndPosition;
    }

    /**
     * Inclusive at both ends. For example, with start 1 and end 3, positions 1, 2 and 3 can move,
     * and 0 and 4 cannot.
     */
    private boolean inRange(int position) {
        return position >= mDragStartPosition && position <= mDragEndPosition;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (!inRange(viewHolder.getAdapterPosition())) {
            // No movement flags, so this row cannot be picked up at all.
            return 0;
        }
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // The drag must be started by calling ItemTouchHelper.startDrag, which lets the owner
        // choose the gesture.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        if (!inRange(from) || !inRange(to)) {
            // Returning false leaves both rows where they are, so a row can never be dropped
            // outside the range.
            return false;
        }
        // The owner must move the data and notify the adapter; this callback changes nothing
        // itself.
        mHelperApi.onItemMoved(from, to);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            mHelperApi.onMoveStart(viewHolder);
        } else if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            mHelperApi.onMoveEnd();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Called after the helper has reset the row's view, so the owner can undo any look it gave
        // the row in onMoveStart.
        mHelperApi.onClearView(viewHolder);
    }
}

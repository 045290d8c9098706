/*
 * Connects the drag and swipe gestures that ItemTouchHelper handles to an
 * OARemindItemTouchAdapter. For each row, the adapter's canDrag decides whether any gesture is
 * allowed, and moves and swipes are then reported back to it as adapter positions. Long-press drag
 * and swipe can each be switched off through the setters, whose flags ItemTouchHelper reads
 * through the overridden getters.
 */
package com.taltevo.android.oa.remind.helper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.taltevo.android.oa.remind.adapter.OARemindItemTouchAdapter;

public class OnOARemindItemCallbackHelper extends ItemTouchHelper.Callback {

    /**
     * Both default to on; ItemTouchHelper queries them each time a gesture could start.
     */
    private boolean isItemViewSwipeEnabled = true;
    private boolean isLongPressDragEnabled = true;

    private OARemindItemTouchAdapter adapter;

    public OnOARemindItemCallbackHelper(OARemindItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemViewSwipeEnabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // A row that canDrag allows may be dragged up or down and swiped toward start or end;
        // returning 0 blocks both gestures for that row. getAdapterPosition can be
        // RecyclerView.NO_POSITION while a layout is pending, and that value reaches canDrag
        // unchanged.
        if (adapter.canDrag(viewHolder.getAdapterPosition())) {
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START | ItemTouchHelper.END);
        } else {
            return 0;
        }
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning true tells ItemTouchHelper the move is accepted, so the drag carries on from
        // the target's slot.
        adapter.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean canDropOver(RecyclerView recyclerView, RecyclerView.ViewHolder current, RecyclerView.ViewHolder target) {
        return super.canDropOver(recyclerView, current, target);
    }

    public void setItemViewSwipeEnabled(boolean itemViewSwipeEnabled) {
        isItemViewSwipeEnabled = itemViewSwipeEnabled;
    }

    public void setLongPressDragEnabled(boolean longPressDragEnabled) {
        isLongPressDragEnabled = longPressDragEnabled;
    }

}

/*
 * Serves as the ItemTouchHelper callback for reordering rows. Rows can be dragged up and down, and
 * each move step is passed to the adapter as a move between two positions. The listener is told
 * when the row is let go.
 */
package com.taltevo.android.utils.helper;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的长按拖动排序：移动交给适配器，放下时告诉监听者。
 */
public class RecyclerViewItemDragHelper extends ItemTouchHelper.Callback {

    /** 适配器自己改数据并通知列表。 */
    public interface ItemTouchAdapter {
        void onMove(int fromPosition, int toPosition);

        void onSwiped(int position);
    }

    public interface OnDragListener {
        void onDragFinished();
    }

    private final ItemTouchAdapter mAdapter;
    private OnDragListener mOnDragListener;

    public RecyclerViewItemDragHelper(ItemTouchAdapter adapter) {
        mAdapter = adapter;
    }

    public void setOnDragListener(OnDragListener onDragListener) {
        mOnDragListener = onDragListener;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The drag flags are up and down and the swipe flags are 0, so a swipe never starts and
        // never reaches onSwiped.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
        // Hands over both current adapter positions. The adapter must move its data and notify the
        // list, because returning true tells ItemTouchHelper the move has been made.
        mAdapter.onMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        mAdapter.onSwiped(viewHolder.getAdapterPosition());
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // The super call resets the row's view. clearView runs when the touch interaction with a
        // row ends, and the listener is told each time.
        super.clearView(recyclerView, viewHolder);
        if (mOnDragListener != null) {
            mOnDragListener.onDragFinished();
        }
    }
}

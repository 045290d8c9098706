package com.chad.library.adapter.base.listener;

import androidx.recyclerview.widget.RecyclerView;

/** BaseRecyclerViewAdapterHelper 2.x (not served): told when an item of a draggable adapter is dragged. */
public interface OnItemDragListener {
    void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos);

    void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to);

    void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos);
}

package com.taltevo.android.vendor.modual.card.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a screen does while a row of its list is dragged to another place.
 */
public interface ItemMoveHelperApi {

    /**
     * Called as the drag begins. onItemMoved follows once for each step the row passes.
     */
    void onMoveStart(RecyclerView.ViewHolder viewHolder);

    void onItemMoved(int fromPosition, int toPosition);

    void onClearView(RecyclerView.ViewHolder viewHolder);

    void onMoveEnd();
}

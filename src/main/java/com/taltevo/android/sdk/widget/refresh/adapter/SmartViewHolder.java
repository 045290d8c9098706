/*
 * Registers itself as the click listener of its row and forwards each click to the item listener
 * with the row's position. It also offers a chainable helper for setting text on a child view.
 */
package com.taltevo.android.sdk.widget.refresh.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

/**
 * Holder of a BaseRecyclerAdapter row: a click on the row reaches the adapter's item listener
 * with the row's position.
 */
public class SmartViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final OnMildItemClickListener mListener;

    public SmartViewHolder(View itemView, OnMildItemClickListener listener) {
        super(itemView);
        mListener = listener;
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The position is read when the click happens, not when the row was bound, so a row
        // shifted by inserts reports where it is now. Clicks are dropped while the holder has no
        // adapter position, as during its removal.
        int position = getAdapterPosition();
        if (mListener != null && position != RecyclerView.NO_POSITION) {
            // The AdapterView argument is always null because a RecyclerView is not one, so
            // listeners must not use it. getItemId is NO_ID unless the adapter has stable ids.
            mListener.onItemClick(null, v, position, getItemId());
        }
    }

    /**
     * An id that is missing, or that belongs to a view other than a TextView, is ignored silently.
     * The holder is returned so calls can be chained.
     */
    public SmartViewHolder text(int id, CharSequence text) {
        View view = itemView.findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
        return this;
    }
}

package com.taltevo.android.sdk.widget;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain RecyclerView holder: adapters with several row kinds extend it for each kind.
 */
public class SimpleRcvViewHolder extends RecyclerView.ViewHolder {

    public SimpleRcvViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The caller picks T. A view of another type throws ClassCastException at the call site, and
     * an unknown id gives null.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }
}

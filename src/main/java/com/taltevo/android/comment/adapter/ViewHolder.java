package com.taltevo.android.comment.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A plain holder of a row's view, for rows that the adapter fills itself.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    /**
     * context is taken but not kept.
     */
    public ViewHolder(Context context, View itemView) {
        super(itemView);
    }

    public static ViewHolder createViewHolder(Context context, View itemView) {
        return new ViewHolder(context, itemView);
    }
}

/*
 * Holds the hint text of an empty-list row, which the caller sets through setEmptyText.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    private TextView tvEmptyHint;
    public EmptyViewHolder(View itemView) {
        super(itemView);
        tvEmptyHint = itemView.findViewById(R.id.tv_empty_hint);
    }

    public void setEmptyText(String text) {
        tvEmptyHint.setText(text);
    }
}

/*
 * Footer row whose only job is to report a tap to its listener, which is read at click time.
 */
package com.taltevo.android.oa.associates.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.taltevo.android.sdk.widget.MildClickListener;

public class OAAssociatesTagBootomHolder extends RecyclerView.ViewHolder {

    private OnItemClickListener listener;

    public OAAssociatesTagBootomHolder(View itemView) {
        super(itemView);

        // Attached once in the constructor because the row has no bound data.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick();
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick();
    }
}

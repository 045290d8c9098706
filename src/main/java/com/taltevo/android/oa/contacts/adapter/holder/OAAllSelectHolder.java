/*
 * Holds a row whose status view mirrors the bound item's select status, and reports taps on the
 * row to the select adapter's listener. A tap sends the item and position stored by the last
 * bindData, so bindData must run before taps carry meaningful data.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;

public class OAAllSelectHolder extends RecyclerView.ViewHolder {
    public OAContactsMultipleItem item;
    public OAContactSelectAdapter.OnItemClickListener listener;
    public final OAContactsStatusView mOAStatusView;
    public int position;

    public OAAllSelectHolder(View itemView) {
        super(itemView);

        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps that arrive before a listener is set are ignored.
                if (null != listener) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * Stores the item and position for the click handler, then copies the item's select status
     * into the status view.
     */
    public void bindData(OAContactsMultipleItem item, int position, int itemType) {
        this.item = item;
        this.position = position;
        mOAStatusView.setStatus(item.getSelectStatus());
    }

    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

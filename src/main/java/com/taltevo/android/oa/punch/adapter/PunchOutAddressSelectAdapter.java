/*
 * Shows a list of PunchAddressSelect entries, one row per entry and with no spacer, through
 * PunchOutAddressSelectHolder. setList keeps the caller's list and redraws everything, and every
 * bound holder receives the same click listener. Each row's selected mark comes from the entry's
 * own flag, so a caller changes the selection by updating the entries and calling setList again.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchOutAddressSelectHolder;
import com.taltevo.android.oa.punch.event.PunchAddressSelect;

import java.util.List;

public class PunchOutAddressSelectAdapter extends RecyclerView.Adapter {

    public List<PunchAddressSelect> list;

    public PunchOutAddressSelectHolder.OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an error.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchOutAddressSelectHolder) {
            PunchOutAddressSelectHolder addressSelectHolder = (PunchOutAddressSelectHolder) holder;
            addressSelectHolder.bindData(list.get(position));
            addressSelectHolder.setOnItemClickListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type, so every holder created here is a
        // PunchOutAddressSelectHolder.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_out_address_select, parent, false);
        return new PunchOutAddressSelectHolder(root);
    }

    public void setList(List<PunchAddressSelect> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(PunchOutAddressSelectHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}

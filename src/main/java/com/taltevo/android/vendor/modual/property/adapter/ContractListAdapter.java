/*
 * Shows a list of ContractItem key/value rows in a RecyclerView. setList replaces the backing list
 * and refreshes every row. onCreateViewHolder inflates contract_item into a ContractItemHolder,
 * and onBindViewHolder fills that holder and hides the divider on the final row.
 */
package com.taltevo.android.vendor.modual.property.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.vendor.modual.property.adapter.holder.ContractItemHolder;
import com.taltevo.android.vendor.modual.property.model.ContractItem;

import java.util.List;

public class ContractListAdapter extends RecyclerView.Adapter {


    /**
     * Null until setList is called; getItemCount treats null as zero rows, so the list shows
     * nothing.
     */
    public List<ContractItem> list;

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ContractItemHolder){
            ContractItemHolder itemHolder = (ContractItemHolder) holder;
            itemHolder.bindData(list.get(position));
            // Passing true hides the divider, so only the row at size-1 goes without one; e.g.
            // with 3 items, row 2 has no divider.
            itemHolder.setDivider(position == list.size()-1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.contract_item, parent, false);
        return new ContractItemHolder(itemView);
    }

    public void setList(List<ContractItem> list) {
        this.list = list;
        // Full refresh, because the whole list reference has been swapped.
        notifyDataSetChanged();
    }
}

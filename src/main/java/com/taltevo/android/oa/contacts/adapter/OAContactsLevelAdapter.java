/*
 * Shows a list of level path entries in a RecyclerView, one row per entry, inflating the level
 * item layout for each row. Each row is given its entry, its index and whether it is the last row.
 * setList replaces the whole list and redraws every row. The click listener stored here is handed
 * to each holder only at bind time, so a listener set after binding reaches a row only once that
 * row is bound again.
 */
package com.taltevo.android.oa.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactsLevelHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsLevelPath;

import java.util.List;

public class OAContactsLevelAdapter extends RecyclerView.Adapter {
    public List<OAContactsLevelPath> list;
    public OAContactsLevelHolder.OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before setList is ever
        // called.
        return list==null? 0 : list.size();
    }

    public List<OAContactsLevelPath> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAContactsLevelHolder) {
            // Only the final index is flagged, so the holder can treat the last entry differently;
            // with three entries, only position 2 gets true.
            boolean bottom = position == list.size() - 1;
            ((OAContactsLevelHolder)holder).binData(list.get(position), position, bottom);
            ((OAContactsLevelHolder)holder).setOnItemClickListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_contacts_level, parent, false);
        return new OAContactsLevelHolder(view);
    }

    public void setList(List<OAContactsLevelPath> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OAContactsLevelHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}

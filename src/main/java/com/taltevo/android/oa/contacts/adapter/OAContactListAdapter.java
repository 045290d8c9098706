/*
 * Shows a flat list of organization members in a RecyclerView, one row per
 * OrganizationMemberDetailDTO, all using one contact item layout and holder. setData swaps in the
 * whole list and redraws it, while the isShowCall flag and the click listener are read at bind
 * time and handed to each holder.
 */
package com.taltevo.android.oa.contacts.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactItemHolder;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

public class OAContactListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = OAContactListAdapter.class.getSimpleName();

    public OnItemClickListener listener;
    /**
     * Passed to every holder on bind, but setShowCall sends no change notification, so a new value
     * reaches only rows bound after the change.
     */
    public boolean isShowCall;

    public List<OrganizationMemberDetailDTO> list;

    public interface OnItemClickListener {
        void onCallClick(OrganizationMemberDetailDTO organizationMemberDetailDTO);
        void onItemClick(OrganizationMemberDetailDTO organizationMemberDetailDTO);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be attached before any data arrives.
        int size = 0;
        if (list != null){
            size += list.size();
        }
        return size;
    }

    public boolean isShowCall() {
        return isShowCall;
    }

    public void setShowCall(boolean showCall) {
        isShowCall = showCall;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder here only ever builds OAContactItemHolder, so every holder from this
        // adapter takes this branch.
        if (holder instanceof OAContactItemHolder){
            OrganizationMemberDetailDTO organizationMemberDetailDTO = list.get(position);
            ((OAContactItemHolder) holder).bindView(organizationMemberDetailDTO, isShowCall);
            ((OAContactItemHolder) holder).setOnItemClickListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_contacts_item, parent, false);
        RecyclerView.ViewHolder holder = null;
        holder = new OAContactItemHolder(itemView);
        return holder;
    }

    /**
     * Stores the caller's list by reference, not a copy, and redraws every row.
     */
    public synchronized void setData(List<OrganizationMemberDetailDTO> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Shows contacts in a RecyclerView with one row type and marks the row whose index equals the
 * selected position given to setData. Each bind passes the contact, its selected flag and the
 * shared click listener to OAMeetingManagerHolder.
 */
package com.taltevo.android.oa.meeting.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingManagerHolder;

import java.util.List;

public class OAMeetingManagerListAdapter extends RecyclerView.Adapter {
    private List<Contact> list;
    private int selectedPosition;

    private OAMeetingManagerHolder.OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_meeting_manager_list, parent, false);
        return new OAMeetingManagerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A selected position outside the list, such as -1, marks no row.
        boolean selected = selectedPosition == position;

        if (holder instanceof OAMeetingManagerHolder) {
            ((OAMeetingManagerHolder) holder).bindData(list.get(position), selected);
            ((OAMeetingManagerHolder) holder).setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows, so onBindViewHolder never reads it.
        return list == null ? 0 : list.size();
    }

    public void setData(List<Contact> list, int selectedPosition) {
        this.list = list;
        this.selectedPosition = selectedPosition;
        // Redraws every row, so the old and the new selected rows both update.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OAMeetingManagerHolder.OnItemClickListener listener) {
        this.listener = listener;
    }
}

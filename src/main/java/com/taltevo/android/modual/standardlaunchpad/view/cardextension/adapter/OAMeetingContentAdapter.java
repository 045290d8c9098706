/*
 * Feeds a RecyclerView with meeting dashboard rows. Each row is inflated into an
 * OAMeetingContentHolder, filled from the list item at its position, and given the click listener
 * if one was set. The list is kept by reference, so setData, addData and clearData also change the
 * list the caller passed in. Each of them ends with a full notifyDataSetChanged.
 */
package com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.modual.standardlaunchpad.view.cardextension.adapter.holder.OAMeetingContentHolder;
import com.taltevo.rest.meeting.MeetingDashboardDTO;

import java.util.List;

/**
 * => 待办会议
 *
 */

public class OAMeetingContentAdapter extends RecyclerView.Adapter {

    /**
     * Null until setData or addData is called; getItemCount treats null as zero rows.
     */
    private List<MeetingDashboardDTO> list;

    private OAMeetingContentHolder.OnItemClickListener lisenter;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_meeting_content_view_item, parent, false);
        return new OAMeetingContentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingContentHolder) {
            ((OAMeetingContentHolder) holder).bindData(list.get(position));
            // The listener is handed to the holder on every bind, so recycled holders pick up the
            // one that is current at bind time.
            if (lisenter != null)
                ((OAMeetingContentHolder) holder).setOnItemClickListener(lisenter);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public List<MeetingDashboardDTO> getData() {
        return list;
    }

    public void setData(List<MeetingDashboardDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<MeetingDashboardDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            // Appends into the list that was given to setData, so that same caller-owned list
            // grows rather than a copy.
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void clearData() {
        // The RecyclerView is notified so it drops its old rows right away.
        if (this.list != null)
            this.list.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickLisenter(OAMeetingContentHolder.OnItemClickListener l) {
        this.lisenter = l;
    }

}

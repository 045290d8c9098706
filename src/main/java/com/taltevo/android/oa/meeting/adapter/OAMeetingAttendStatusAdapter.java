/*
 * Shows meeting invitees as a scrolling list, one row per invitation. Each row is bound to an
 * OAMeetingAttendStatusHolder and gets the adapter's click listener. setData swaps in the whole
 * list and redraws every row. The listener is handed to holders only when they are bound, so a
 * listener set later reaches rows already on screen only once they are rebound.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingAttendStatusHolder;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.List;

public class OAMeetingAttendStatusAdapter extends RecyclerView.Adapter {

    public List<MeetingInvitationDTO> list;

    public OAMeetingAttendStatusHolder.OnItemClickListener listener;

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter shows nothing until setData is called.
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        return count;
    }

    public List<MeetingInvitationDTO> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAMeetingAttendStatusHolder) {
            OAMeetingAttendStatusHolder h = (OAMeetingAttendStatusHolder) holder;

            // Reads from the list passed to setData by reference, so changes the caller makes to
            // that list show up only after a notify.
            h.bindData(list.get(position));
            // Holders are recycled, so the listener is applied again on each bind rather than once
            // at creation.
            h.setOnItemClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the parent's layout params,
        // while RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_oa_meeting_attend_status_item, parent,false);
        OAMeetingAttendStatusHolder h = new OAMeetingAttendStatusHolder(view);

        return h;
    }

    public void setData(List<MeetingInvitationDTO> list) {
        this.list = list;
        // Swapping the list invalidates every position, so a full refresh is used instead of
        // item-level notifications.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OAMeetingAttendStatusHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

}

/*
 * Lists attendance status categories, each row showing a name and a count. Rows are bound to
 * OAMeetingDetailAttendStatusHolder, and taps are forwarded to the adapter's listener. setDatas
 * replaces the whole list and redraws it. The listener is passed to holders at bind time, so it
 * should be set before data arrives.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingDetailAttendStatusHolder;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;

import java.util.List;

public class OAMeetingDetailAttendStatusAdapter extends RecyclerView.Adapter {

    public List<MeetingAttendStatusDTO> list;

    public OAMeetingDetailAttendStatusHolder.OnClickListener listener;

    @Override
    public int getItemCount() {
        // With no list set, the adapter reports zero rows instead of failing.
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OAMeetingDetailAttendStatusHolder) {
            OAMeetingDetailAttendStatusHolder h = (OAMeetingDetailAttendStatusHolder) holder;
            // position always lies within the current list, because getItemCount reports its size.
            h.bindData(list.get(position));
            // Applied on every bind because recycled holders may have been bound with an older
            // listener.
            h.setOnClickListener(listener);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_oa_meeting_detail_attend_status_item, parent,false);
        OAMeetingDetailAttendStatusHolder h = new OAMeetingDetailAttendStatusHolder(view);

        return h;
    }

    public void setDatas(List<MeetingAttendStatusDTO> list) {
        this.list = list;
        // A full refresh, since the new list may differ in both length and content.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OAMeetingDetailAttendStatusHolder.OnClickListener listener) {
        // Stored without a notify. Visible rows pick the listener up on their next bind.
        this.listener = listener;
    }
}

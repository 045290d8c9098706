/*
 * Shows invitees in rows, each able to carry three status buttons. The status options (statusDTOS)
 * and the editAble flag are shared by all rows and passed into every bind. setData replaces the
 * list, and addData appends one invitee with a single-item insert notification. setOtherStatusDTOS
 * and setEditAble do not notify, so they should be set before rows are bound or followed by a
 * refresh.
 */
package com.taltevo.android.oa.meeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.adapter.holder.OAMeetingAttendStatusEditHolder;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.ArrayList;
import java.util.List;

public class OAMeetingAttendStatusEditAdapter extends RecyclerView.Adapter {

    public List<MeetingInvitationDTO> list;

    public OAMeetingAttendStatusEditHolder.OnStatusItemClickListener listener;

    public List<MeetingAttendStatusDTO> statusDTOS;

    public boolean editAble;

    @Override
    public int getItemCount() {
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
        if (holder instanceof OAMeetingAttendStatusEditHolder) {
            OAMeetingAttendStatusEditHolder h = (OAMeetingAttendStatusEditHolder) holder;

            // Every row gets the same status list and flag. The holder shows buttons only when the
            // list has at least three entries and editAble is true.
            h.bindData(list.get(position), statusDTOS, editAble);
            h.setOnStatusItemClickListener(listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.view_oa_meeting_attend_status_edit_item, parent,false);
        OAMeetingAttendStatusEditHolder h = new OAMeetingAttendStatusEditHolder(view);

        return h;
    }

    public void setData(List<MeetingInvitationDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(MeetingInvitationDTO dto) {
        // Creates the list on first use, so addData works without a prior setData.
        if (this.list == null) {
            this.list = new ArrayList<>();
        }

        // Appends to the same list object given to setData, if there was one. Example: with 2
        // rows, the new item lands at index 2 and notifyItemInserted(2) animates just that row.
        this.list.add(dto);
        notifyItemInserted(this.list.size() - 1);
    }

    public void setOtherStatusDTOS(List<MeetingAttendStatusDTO> statusDTOS) {
        // Stored without a notify, so rows already bound keep their old button labels until they
        // are rebound.
        this.statusDTOS = statusDTOS;
    }

    public void setOnStatusItemClickListener(OAMeetingAttendStatusEditHolder.OnStatusItemClickListener listener) {
        this.listener = listener;
    }

    public void setEditAble(boolean editAble) {
        // Also stored without a notify. Rows on screen keep their current button visibility until
        // rebound.
        this.editAble = editAble;
    }
}

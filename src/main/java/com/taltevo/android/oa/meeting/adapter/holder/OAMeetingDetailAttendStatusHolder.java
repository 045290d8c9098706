/*
 * Row holder for an attendance status category, showing its name and its count. A tap on the row
 * reports the bound status entry to the listener, reading both at tap time. bindData must run
 * before a tap carries any data.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;

public class OAMeetingDetailAttendStatusHolder extends RecyclerView.ViewHolder{

    public final TextView mTvAttendName;
    public final TextView mTvAttendNum;

    public MeetingAttendStatusDTO dto;

    public OnClickListener listener;

    public OAMeetingDetailAttendStatusHolder(View view) {
        super(view);
        this.mTvAttendName = view.findViewById(R.id.tv_attend_name);
        this.mTvAttendNum = view.findViewById(R.id.tv_attend_num);

        // The whole row is clickable. A null listener means taps are ignored.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingAttendStatusDTO dto) {
        this.dto = dto;
        String name;
        Integer num;
        name = dto.getName() == null ? "" : dto.getName();
        // A null count is shown as "0" and a null name as empty text.
        num = dto.getCount() == null ? 0 : dto.getCount();

        this.mTvAttendName.setText(name);
        this.mTvAttendNum.setText(String.valueOf(num));
    }

    public interface OnClickListener {
        void onItemClick(MeetingAttendStatusDTO dto);
    }

    public void setOnClickListener(OnClickListener listener) {
        // Read only when a tap happens, so it can be set before or after binding.
        this.listener = listener;
    }
}

/*
 * Binds one of the user's meeting reservations to a row: bindData picks a status text color from
 * the status code, formats the date range through DateHelper, and fills subject, status text, room
 * and sponsor. It also toggles an attachment icon and installs a click handler that passes the DTO
 * to the listener registered with setOnItemClickListener.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingReservationSimpleDTO;

public class OAMyMeetingHolder extends RecyclerView.ViewHolder {

    private final TextView mTvOAMyMeetingTitle;
    private final TextView mTvOAMyMeetingStatus;
    private final TextView mTvOAMyMeetingDate;
    private final TextView mTvOAMyMeetingRoomTitle;
    private final TextView mTvOAMyMeetingSponsorTitle;
    private OnItemClickListener listener;
    private final ImageView mIvFileLabel;

    public OAMyMeetingHolder(View itemView) {
        super(itemView);
        mTvOAMyMeetingTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_title);
        mTvOAMyMeetingStatus = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_status);
        mTvOAMyMeetingDate = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_date);
        mTvOAMyMeetingRoomTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_room_title);
        mTvOAMyMeetingSponsorTitle = (TextView) itemView.findViewById(R.id.tv_oa_my_meeting_sponsor_title);
        mIvFileLabel = (ImageView) itemView.findViewById(R.id.iv_oa_my_meeting_file_label);
    }

    public void bindData(final MeetingReservationSimpleDTO dto) {

        // Status 2 selects sdk_color_008, status 1 selects sdk_color_020, and every other value
        // falls back to sdk_color_106; colors resolve through ContextCompat against the item
        // view's context.
        int statusColor;
        byte status = dto.getStatus();
        if (2 == status) {
            statusColor = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_008);
        } else if (1 == status) {
            statusColor = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_020);
        } else {
            statusColor = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_106);
        }

        // The displayed date combines the meeting date with the expected begin and end times, all
        // handed to DateHelper.getMyMeetingDate.
        String date = DateHelper.getMyMeetingDate(dto.getMeetingDate(), dto.getExpectBeginTime(), dto.getExpectEndTime());
        // Unlike the other holders' labels, the sponsor name is not null-checked here;
        // String.format writes a null %1$s argument as the text null.
        String sponsor = String.format("由%1$s发起", dto.getSponsorName());

        mTvOAMyMeetingTitle.setText(dto.getSubject());
        mTvOAMyMeetingStatus.setText(dto.getShowStatus());
        mTvOAMyMeetingStatus.setTextColor(statusColor);
        mTvOAMyMeetingDate.setText(date);
        mTvOAMyMeetingRoomTitle.setText(dto.getMeetingRoomName());
        mTvOAMyMeetingSponsorTitle.setText(sponsor);

        // A null flag means no attachment; only the value 1 shows the icon.
        boolean hasAttachment = dto.getAttachmentFlag() == null ? false : dto.getAttachmentFlag() == 1;

        mIvFileLabel.setVisibility(hasAttachment ? View.VISIBLE : View.INVISIBLE);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // The qualified OAMyMeetingHolder.this reference reaches the holder's field from
                // the anonymous class; it is the same field the setter writes, read at click time.
                if (OAMyMeetingHolder.this.listener != null) {
                    OAMyMeetingHolder.this.listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener  {
        void onItemClick(MeetingReservationSimpleDTO dto);
    }
}

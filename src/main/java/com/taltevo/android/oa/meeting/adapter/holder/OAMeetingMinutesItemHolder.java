/*
 * Binds one meeting-minutes record to a list row: bindData copies the title, formatted receive
 * time, summary and recorder name from a MeetingRecordSimpleInfoDTO into text views, toggles an
 * attachment icon, and installs a click handler that passes the same DTO to the listener
 * registered via setOnItemClickListener. View lookups happen once in the constructor, and each
 * bind overwrites every displayed field, so recycled rows carry no stale values.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.oa.meeting.utils.DateHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingRecordSimpleInfoDTO;

public class OAMeetingMinutesItemHolder extends RecyclerView.ViewHolder {

    private final TextView mTvOAMeetingMinutesTitle;
    private final TextView mTvOAMeetingMinutesData;
    private final TextView mTvOAMeetingMinutesContent;
    private final TextView mTvOAMeetingMinutesInitiator;
    private final ImageView mIvFileLabel;
    private OnItemClickListener listener;

    public OAMeetingMinutesItemHolder(View itemView) {
        super(itemView);
        mTvOAMeetingMinutesTitle = (TextView) itemView.findViewById(R.id.tv_oa_meeting_minutes_title);
        mTvOAMeetingMinutesData = (TextView) itemView.findViewById(R.id.tv_oa_meeting_minutes_date);
        mTvOAMeetingMinutesContent = (TextView) itemView.findViewById(R.id.tv_oa_meeting_minutes_content);
        mTvOAMeetingMinutesInitiator = (TextView) itemView.findViewById(R.id.tv_oa_meeting_minutes_initiator);
        mIvFileLabel = (ImageView) itemView.findViewById(R.id.iv_oa_meeting_minutes_file_label);
    }

    public void bindData(final MeetingRecordSimpleInfoDTO dto) {

        mTvOAMeetingMinutesTitle.setText(dto.getShowTitle());
        // The receive time is turned into display text by DateHelper.formatTime2String.
        mTvOAMeetingMinutesData.setText(DateHelper.formatTime2String(dto.getReceiveTime()));
        mTvOAMeetingMinutesContent.setText(dto.getSummary());
        mTvOAMeetingMinutesInitiator.setText(dto.getRecorderName());

        // A null attachment flag counts as no attachment, and only the value 1 shows the icon, so
        // 0 or 2 both hide it; INVISIBLE keeps the icon's space in the layout.
        boolean hasAttachment = dto.getAttachmentFlag() == null ? false : dto.getAttachmentFlag() == 1;
        mIvFileLabel.setVisibility(hasAttachment ? View.VISIBLE : View.INVISIBLE);


        // Re-created on each bind so the captured dto matches the row being displayed; the
        // listener null check happens at click time.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener!=null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MeetingRecordSimpleInfoDTO dto);
    }
}

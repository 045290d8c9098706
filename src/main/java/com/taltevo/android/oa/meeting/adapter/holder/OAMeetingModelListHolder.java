/*
 * Presents one meeting template row with subject, attendee names, attendee count, manager name and
 * an attachment icon, plus a separate edit icon. Unlike the sibling holders, it creates one shared
 * click handler for both the row and the edit icon in the constructor and keeps the last bound
 * MeetingTemplateDTO in a field. The handler dispatches by view id, so edit taps go to onEditClick
 * and any other tap to onItemClick, each with whichever template was bound most recently.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.meeting.MeetingTemplateDTO;

public class OAMeetingModelListHolder extends RecyclerView.ViewHolder {

    private final TextView mTvTitle;
    private final TextView mTvAttendee;
    private final TextView mTvAttendeeNum;
    private final TextView mTvMeetingPeople;
    private final ImageView mIvEdit;
    private OnModelListClickListener listener;
    private final ImageView mIvFileLabel;
    /**
     * Updated by each bindData call; the shared click handler reads it at click time, so it is
     * null until the first bind.
     */
    private MeetingTemplateDTO dto;

    public OAMeetingModelListHolder(View itemView) {
        super(itemView);
        mTvTitle = (TextView) itemView.findViewById(R.id.tv_oa_meeting_model_title);
        mTvAttendee = (TextView) itemView.findViewById(R.id.tv_oa_meeting_model_attendee);
        mTvAttendeeNum = (TextView) itemView.findViewById(R.id.tv_oa_meeting_model_attendee_num);
        mTvMeetingPeople = (TextView) itemView.findViewById(R.id.tv_oa_meeting_model_meeting_people);
        mIvEdit = (ImageView) itemView.findViewById(R.id.iv_oa_meeting_model_edit);
        mIvFileLabel = (ImageView) itemView.findViewById(R.id.iv_file_label);
        // mildClickListener is an instance field initializer, which Java runs before this
        // constructor body, so it is already non-null when attached here.
        itemView.setOnClickListener(mildClickListener);
        mIvEdit.setOnClickListener(mildClickListener);
    }



    public void bindData(final MeetingTemplateDTO dto) {

        this.dto = dto;

        // Each nullable DTO value is replaced with an empty string or 0, so the formatted labels
        // never contain the text null; a missing count renders as 0 through the %1$d pattern.
        String subject = dto.getSubject() == null ? "" : dto.getSubject();
        String invitationNames = dto.getInvitationNames() == null ? "" : dto .getInvitationNames();
        String managerName = dto.getManagerName() == null ? "" : dto.getManagerName();
        int invitationCount = dto.getInvitationCount() == null ? 0 : dto.getInvitationCount();
        
        String attendee = String.format("参会人：%1$s", invitationNames);
        String attendeeNumber = String.format("共%1$d人", invitationCount);
        String meetingPeople = String.format("会务人：%1$s", managerName);
        boolean hasAttachment = dto.getAttachmentFlag() == null ? false : dto.getAttachmentFlag() == 1;

        // Title and attendee widths are reset to WRAP_CONTENT on each bind, so a recycled view
        // starts from content-sized text regardless of any width it held before.
        final ViewGroup.LayoutParams layoutParamsTitle = mTvTitle.getLayoutParams();
        layoutParamsTitle.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvTitle.setLayoutParams(layoutParamsTitle);

        final ViewGroup.LayoutParams layoutParamsAttendee = mTvAttendee.getLayoutParams();
        layoutParamsAttendee.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mTvAttendee.setLayoutParams(layoutParamsAttendee);

        mTvTitle.setText(subject);
        mTvAttendee.setText(attendee);
        mTvAttendeeNum.setText(attendeeNumber);
        mTvMeetingPeople.setText(meetingPeople);
        mIvFileLabel.setVisibility(hasAttachment ? View.VISIBLE : View.INVISIBLE);

    }

    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (listener!=null) {
                // Only the edit icon's id selects onEditClick; the row itself and any other view
                // using this handler fall to the default branch.
                switch (v.getId()) {
                    case R.id.iv_oa_meeting_model_edit:
                        listener.onEditClick(dto);
                        break;
                    default:
                        listener.onItemClick(dto);
                        break;
                }
            }

        }
    };

    public void setOnModelListClickListener(OnModelListClickListener listener) {
        this.listener = listener;
    }

    public interface OnModelListClickListener {

        void onEditClick(MeetingTemplateDTO dto);

        void onItemClick(MeetingTemplateDTO dto);
    }
}

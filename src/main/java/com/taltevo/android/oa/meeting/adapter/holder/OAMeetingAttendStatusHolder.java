/*
 * Row holder for a read-only invitee, showing name, avatar and an optional leave reason. A tap
 * anywhere on the row reports the bound invitation to the listener. bindData hides the reason line
 * when it is empty and switches the content container's gravity to match. Both visibility and
 * gravity are set on every bind, so recycled rows do not carry over the previous row's layout.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

public class OAMeetingAttendStatusHolder extends RecyclerView.ViewHolder{

    public final CircleImageView mCivUserAvator;
    public final TextView mTvUserName;
    public final TextView mTvLeaveReason;
    public final LinearLayout mllContentContainer;

    public MeetingInvitationDTO dto;

    public OnItemClickListener listener;

    public OAMeetingAttendStatusHolder(View view) {
        super(view);
        this.mllContentContainer = view.findViewById(R.id.ll_content_container);
        this.mCivUserAvator = view.findViewById(R.id.civ_user_avatar);
        this.mTvUserName = view.findViewById(R.id.tv_user_name);
        this.mTvLeaveReason = view.findViewById(R.id.tv_leave_reason);

        // The whole item view is the tap target. dto and listener are read at tap time, so the
        // report always matches the latest bind, and a null listener drops the tap.
        view.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onClick(dto);
                }
            }
        });
    }

    public void bindData(MeetingInvitationDTO dto) {
        this.dto = dto;
        String userName, leaveReason, avatarUrl;

        userName = dto.getSourceName() == null ? "" : dto.getSourceName();
        avatarUrl = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();
        // A null reason becomes an empty string, so the check below treats a missing reason and an
        // empty one the same way. A whitespace-only reason is not empty and is shown.
        leaveReason = dto.getAskForLeaveReason() == null ? "" : dto.getAskForLeaveReason();

        mTvUserName.setText(userName);
        mTvLeaveReason.setText(leaveReason);

        RequestManager.applyPortrait(mCivUserAvator, R.drawable.user_avatar_icon, avatarUrl);
        // With no reason, the line is removed and the content is centered vertically. With a
        // reason, the content aligns to the top to fit the extra line.
        if (TextUtils.isEmpty(leaveReason)) {
            mTvLeaveReason.setVisibility(View.GONE);
            mllContentContainer.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            mTvLeaveReason.setVisibility(View.VISIBLE);
            mllContentContainer.setGravity(Gravity.TOP);
        }

    }

    public interface OnItemClickListener{
        void onClick(MeetingInvitationDTO dto);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

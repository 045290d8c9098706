/*
 * Row holder for an editable invitee, showing name, avatar and three status buttons. The buttons
 * are labelled from the first three shared status entries. A tap on a button passes the row's
 * invitation plus the matching status entry to the outer listener. The click handler reads dto and
 * statusDTOS as stored by the latest bindData, so a row must be bound before its buttons can
 * report anything.
 */
package com.taltevo.android.oa.meeting.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.meeting.MeetingAttendStatusDTO;
import com.taltevo.rest.meeting.MeetingInvitationDTO;

import java.util.List;

public class OAMeetingAttendStatusEditHolder extends RecyclerView.ViewHolder{
    /**
     * View references are looked up once in the constructor and reused across rebinds.
     */
    public final CircleImageView mCivUserAvator;
    public final TextView mTvUserName;
    public final TextView mTvOperate1;
    public final TextView mTvOperate2;
    public final TextView mTvOperate3;

    /**
     * The invitation from the most recent bind. The click handler reads it at tap time.
     */
    public MeetingInvitationDTO dto;

    public List<MeetingAttendStatusDTO> statusDTOS;

    public OnStatusItemClickListener listener;

    public OAMeetingAttendStatusEditHolder(View view) {
        super(view);
        this.mCivUserAvator = view.findViewById(R.id.civ_user_avatar);
        this.mTvUserName = view.findViewById(R.id.tv_user_name);
        this.mTvOperate1 = view.findViewById(R.id.tv_operate_1);
        this.mTvOperate2 = view.findViewById(R.id.tv_operate_2);
        this.mTvOperate3 = view.findViewById(R.id.tv_operate_3);

        // mildClickListener is a field initializer, so it is already assigned when the constructor
        // body runs this call.
        initListener();
    }

    private void initListener() {
        // One shared handler serves all three buttons and tells them apart by view id.
        mTvOperate1.setOnClickListener(mildClickListener);
        mTvOperate2.setOnClickListener(mildClickListener);
        mTvOperate3.setOnClickListener(mildClickListener);
    }

    public void bindData(MeetingInvitationDTO dto, List<MeetingAttendStatusDTO> statusDTOS/*其他三个状态操作*/, boolean editAble) {
        this.dto = dto;
        this.statusDTOS = statusDTOS;
        String userName, avatarUrl;

        // A null name or avatar URL becomes an empty string before being displayed or passed to
        // RequestManager.
        userName = dto.getSourceName() == null ? "" : dto.getSourceName();
        avatarUrl = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();

        mTvUserName.setText(userName);
        RequestManager.applyPortrait(mCivUserAvator, R.drawable.user_avatar_icon, avatarUrl);

        // Example: with four statuses and editAble true, the buttons show entries 0, 1 and 2 and
        // the fourth is ignored. With two statuses, or editAble false, all three are hidden. Since
        // bindData runs on every bind, a recycled row never keeps the previous row's buttons.
        if (statusDTOS != null && statusDTOS.size() >= 3 && editAble) {
            MeetingAttendStatusDTO dto1 = statusDTOS.get(0);
            MeetingAttendStatusDTO dto2 = statusDTOS.get(1);
            MeetingAttendStatusDTO dto3 = statusDTOS.get(2);

            mTvOperate1.setText(dto1.getName() == null ? "" : dto1.getName());
            mTvOperate2.setText(dto2.getName() == null ? "" : dto2.getName());
            mTvOperate3.setText(dto3.getName() == null ? "" : dto3.getName());

            mTvOperate1.setVisibility(View.VISIBLE);
            mTvOperate2.setVisibility(View.VISIBLE);
            mTvOperate3.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so the hidden buttons take up no space. Hidden views
            // also receive no taps, so the indexed lookups in the click handler only run after the
            // three-entry branch above.
            mTvOperate1.setVisibility(View.GONE);
            mTvOperate2.setVisibility(View.GONE);
            mTvOperate3.setVisibility(View.GONE);
        }

    }

    public MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // With no listener set, taps are ignored.
            if (listener != null) {
                // The button id maps to a status index: tv_operate_1 to 0, tv_operate_2 to 1,
                // tv_operate_3 to 2.
                if (v.getId() == R.id.tv_operate_1) { //条目状态标记为第一个
                    listener.onItemOperateStatus(dto, statusDTOS.get(0));
                } else if (v.getId() == R.id.tv_operate_2) {
                    listener.onItemOperateStatus(dto, statusDTOS.get(1));

                } else if (v.getId() == R.id.tv_operate_3) {
                    listener.onItemOperateStatus(dto, statusDTOS.get(2));

                }
            }
        }
    };

    //提供给外层进行状态操作
    public interface OnStatusItemClickListener {
        /**
         * Receives the row's bound invitation and the status entry whose button was tapped.
         */
        void onItemOperateStatus(MeetingInvitationDTO dto, MeetingAttendStatusDTO statusDTO); //状态操作
    }

    public void setOnStatusItemClickListener(OnStatusItemClickListener listener) {
        // Read lazily at tap time, so replacing it takes effect on the next tap.
        this.listener = listener;
    }
}

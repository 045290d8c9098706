/*
 * Renders one member row in a list of punch exception requests: avatar, name, department and a
 * count. bindData turns nulls in the PunchMemberDTO into blanks or zero, and shows the count only
 * when abnormalStatus is 1. It also installs a click handler that passes the bound DTO to whatever
 * OnItemClickListener was set through setOnItemClickListener.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

public class PunchExceptionRequestListHolder extends RecyclerView.ViewHolder{
    private final CircleImageView mCivAvatar;
    private final TextView mTvUserName;
    private final TextView mTvDeaprtmentName;
    private final TextView mTvTime;

    private OnItemClickListener listener;

    public PunchExceptionRequestListHolder(View itemView) {
        super(itemView);
        mCivAvatar = (CircleImageView) itemView.findViewById(R.id.civ_user_avatar);
        mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
        mTvDeaprtmentName = (TextView) itemView.findViewById(R.id.tv_department_name);
        mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
    }

    public void bindData(PunchMemberDTO dto, int abnormalStatus) {
        String avatarUrl = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();
        String contractName = dto.getContractName() == null ? "" : dto.getContractName();
        String departmentName = dto.getDepartmentName() == null ? "" : dto.getDepartmentName();
        // A null statistics count prints as 0次, and a count of 5 prints as 5次.
        String times = String.format("%1$d次",dto.getStatisticsCount() == null ? 0 : dto.getStatisticsCount());

        mTvUserName.setText(contractName);
        mTvDeaprtmentName.setText(departmentName);
        mTvTime.setText(times);
        // Only an abnormalStatus of exactly 1 shows the count; any other value removes it from the
        // layout with GONE.
        mTvTime.setVisibility(abnormalStatus == 1 ? View.VISIBLE : View.GONE);
        // Passes the avatar URL, empty when missing, together with the default user_avatar
        // drawable to the image loader.
        RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar, avatarUrl);

        // A new handler is attached on each bind so it captures this bind's dto. The listener
        // field is read at click time, so it can be set before or after binding.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if(listener != null) {
                    listener.onItemClick(dto);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PunchMemberDTO dto);
    }
}

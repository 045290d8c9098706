/*
 * Binds one member row of a punch-statistics RecyclerView. bindData copies a PunchMemberDTO into
 * the avatar, name, department and count views, replacing missing fields with empty text or zero.
 * It colours the row by whether the member has a user id and shows or hides two status labels. It
 * also attaches a row click that passes the same DTO to whichever OnItemClickListener is set when
 * the click happens.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.android.utils.Utils;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

/**
 * 签到详情列表
 */
public class PunchStatusListHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mCivAvatar;
    private final TextView mTvUserName;
    private final TextView mTvDepartmentName;
    private final TextView mTvTime;
    private final TextView mTvMemberNotActive;
    private final TextView mTvOANotSetRule;

    /**
     * Read when the row is clicked, not when it is bound, so it may be set before or after
     * bindData; while it is null, clicks do nothing.
     */
    private OnItemClickListener listener;

    public PunchStatusListHolder(View view) {
        super(view);
        mCivAvatar = (CircleImageView) view.findViewById(R.id.civ_user_avatar);
        mTvUserName = (TextView) view.findViewById(R.id.tv_user_name);
        mTvDepartmentName = (TextView) view.findViewById(R.id.tv_department_name);
        mTvTime = (TextView) view.findViewById(R.id.tv_time);
        mTvMemberNotActive = (TextView) view.findViewById(R.id.tv_oa_punch_member_not_active);
        mTvOANotSetRule = (TextView) view.findViewById(R.id.tv_oa_punch_member_not_set_rule);
    }


    /**
     * type controls only the count view: 1 shows it, and any other value hides it, though its text
     * is still set.
     */
    public void bindData(final PunchMemberDTO dto, int type) {

        String avatar = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();
        String userName = dto.getContractName() == null ? "" : dto.getContractName();
        String departmentName = dto.getDepartmentName() == null ? "" : dto.getDepartmentName();
        int time = dto.getStatisticsCount() == null ? 0 : dto.getStatisticsCount();
        String timeUnit = Utils.isNullString(dto.getStatisticsUnit()) ? "" : dto.getStatisticsUnit();
        long userId = dto.getUserId() == null ? 0 : dto.getUserId();

        // The unit is appended to the number, so count 3 with unit "h" gives "3h". With no unit
        // the text is empty even when a count exists, and a null count shows as 0.
        String stateAndType = TextUtils.isEmpty(timeUnit) ? "" : String.format("%1$d" + timeUnit, time);

        mTvUserName.setText(userName);
        mTvDepartmentName.setText(departmentName);
        mTvTime.setText(stateAndType);
        mTvTime.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar, avatar);

        // A null or non-positive rule id counts as no rule and makes the not-set-rule label
        // visible.
        long ruleId = dto.getRuleId() == null ? 0 : dto.getRuleId();

        int sdkColor007 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_007);
        int sdkColor104 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_104);
        int sdkColor106 = ContextCompat.getColor(itemView.getContext(), R.color.sdk_color_106);

        mTvOANotSetRule.setVisibility(ruleId > 0 ? View.GONE : View.VISIBLE);

        // A positive user id marks an active member: the name gets colour 104, the department 007,
        // and the not-active label is hidden. A null or 0 id swaps in lighter colours and shows
        // the label.
        if (userId > 0) {
            mTvUserName.setTextColor(sdkColor104);
            mTvDepartmentName.setTextColor(sdkColor007);
            mTvMemberNotActive.setVisibility(View.GONE);
        } else {
            mTvUserName.setTextColor(sdkColor007);
            mTvDepartmentName.setTextColor(sdkColor106);
            mTvMemberNotActive.setVisibility(View.VISIBLE);
        }

        // A new listener is attached on every bind, so each closure holds the DTO of the current
        // bind; this matters because holders are reused for other rows.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                 if (listener != null) {
                     listener.onItemClick(dto);
                 }
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(PunchMemberDTO data);
    }
}

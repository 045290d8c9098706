/*
 * Renders one member of the punch member list and reports taps on it. The constructor finds the
 * views, resolves three colors once and attaches a single click handler. bindData stores the
 * current DTO in a field that the handler reads at tap time, so a tap always reports the most
 * recently bound member. Text colors and two badges show whether the member is activated and
 * whether a rule is assigned.
 */
package com.taltevo.android.oa.punch.adapter.holder;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

public class PunchMemberHolder extends RecyclerView.ViewHolder {

    private final CircleImageView mCivIcon;
    private final TextView mTvMemberName;
    private final TextView mTvOANotSetRule;
    private final TextView mTvMemberNotActive;
    private final TextView mTvDepartmentName;

    /**
     * Resolved once in the constructor rather than on every bind.
     */
    private final int colorSdk007;
    private final int colorSdk104;
    private final int colorSdk106;

    /**
     * Replaced by every bindData call. It is null until the first bind, so a tap before binding
     * passes null to the listener.
     */
    private PunchMemberDTO dto;
    public interface OnItemClickListener {
        void onItemClick(PunchMemberDTO dto);
    }
    private OnItemClickListener listener;

    /**
     * Created once per holder. It reads the dto and listener fields when tapped instead of
     * capturing them, so rebinding needs no new handler.
     */
    private MildClickListener mildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            if (PunchMemberHolder.this.listener != null) {
                PunchMemberHolder.this.listener.onItemClick(dto);
            }
        }
    };

    public PunchMemberHolder(View itemView) {
        super(itemView);
        mCivIcon = (CircleImageView) itemView.findViewById(R.id.civ_oa_punch_member_icon);//头像
        mTvMemberName = (TextView) itemView.findViewById(R.id.tv_oa_punch_member_name);//名称
        mTvOANotSetRule = (TextView) itemView.findViewById(R.id.tv_oa_punch_member_not_set_rule);//未排班
        mTvMemberNotActive = (TextView) itemView.findViewById(R.id.tv_oa_punch_member_not_active);//未激活
        mTvDepartmentName = (TextView) itemView.findViewById(R.id.tv_oa_punch_member_department_name);//部门名称

        Context context = itemView.getContext();
        colorSdk007 = ContextCompat.getColor(context, R.color.sdk_color_007);
        colorSdk104 = ContextCompat.getColor(context, R.color.sdk_color_104);
        colorSdk106 = ContextCompat.getColor(context, R.color.sdk_color_106);

        itemView.setOnClickListener(mildClickListener);
    }

    public void bindData(PunchMemberDTO dto) {
        this.dto = dto;
        // A null user ID or rule ID becomes 0, which the checks below treat as not activated and
        // no rule.
        long userId = dto.getUserId() == null ? 0L : dto.getUserId() ;
        String name = dto.getContractName() == null ? "" : dto.getContractName();
        String avatar = dto.getContactAvatar() == null ? "" : dto.getContactAvatar();
        String department = dto.getDepartmentName() == null ? "" : dto.getDepartmentName();
        long ruleId = dto.getRuleId() == null ? 0L : dto.getRuleId();
        // A positive user ID counts as activated: the not-active badge is hidden, the name uses
        // color 104 and the department uses 007. Zero or negative shows the badge, with the name
        // in 007 and the department in 106.
        if(userId > 0) { // 已激活
            mTvMemberName.setTextColor(colorSdk104);
            mTvDepartmentName.setTextColor(colorSdk007);
            mTvMemberNotActive.setVisibility(View.GONE);
        } else { // 未激活
            mTvMemberName.setTextColor(colorSdk007);
            mTvDepartmentName.setTextColor(colorSdk106);
            mTvMemberNotActive.setVisibility(View.VISIBLE);
        }

        // Any positive rule ID hides the no-rule badge; 0, including a missing ID, shows it.
        mTvOANotSetRule.setVisibility(ruleId > 0 ? View.GONE: View.VISIBLE);

        mTvMemberName.setText(name);
        mTvDepartmentName.setText(department);

        // Passes the avatar URL, empty when missing, with the default user_avatar drawable to the
        // image loader.
        RequestManager.applyPortrait(mCivIcon, R.drawable.user_avatar, avatar);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

}

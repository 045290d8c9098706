/*
 * Shows one person in contact search results: avatar, name, department path, a mTvUnSignup marker
 * and the selection state. bindView reads the contact DTO, turning null strings into empty ones.
 * It then applies the select status and the indicators that depend on selectType. The row-wide tap
 * listener is set once and reports whatever item and position the last bind stored.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactSearchAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

public class OASearchContactHolder extends RecyclerView.ViewHolder {

    public OAContactsSearchItem item;
    public int position;

    public OAContactSearchAdapter.OnItemClickListener listener;

    public OASearchContactHolder(@NonNull View itemView) {
        super(itemView);

        imgAvatar = itemView.findViewById(R.id.civ_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvJobPosition = itemView.findViewById(R.id.tv_job_position);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mTvUnSignup = itemView.findViewById(R.id.tv_un_signup);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);

        mDivide = itemView.findViewById(R.id.divider);

        // The whole row forwards taps to the listener, but only while setSelectStatus leaves
        // itemView clickable.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

    }

    public CircleImageView imgAvatar;
    public final TextView mTvName;
    public final TextView mTvUnSignup;
    public final TextView mTvJobPosition;
    public final OAContactsStatusView mOAStatusView;
    public final ImageView mIvUnedit;

    public final View mDivide;

    /**
     * Statuses 0, 1 and 4 keep the row tappable, while 2 and 3 turn taps off. Any other value
     * changes only the status view and keeps the previous clickability.
     */
    private void setSelectStatus(int selectState) {
        //设置选中状态
        mOAStatusView.setStatus(selectState);
        switch (selectState) {
            case 0:
                //可选
                itemView.setClickable(true);
                break;
            case 1:
                //可选
                itemView.setClickable(true);
                break;
            case 2:
                //不可选
                itemView.setClickable(false);
                break;
            case 3:
                //不可选
                itemView.setClickable(false);
                break;
            case 4:
                //可选
                itemView.setClickable(true);
                break;
        }
    }

    public void bindView(OAContactsSearchItem item, int position) {


        // Stored before the null check, so a tap still reports this row even when its contact DTO
        // is null.
        this.position = position;
        this.item = item;

        int selectType = item.getSelectType();
        OrganizationMemberDetailDTO contactDTO = item.getContactDTO();
        // With a null DTO nothing below runs, so every view, including the select status and its
        // visibility, keeps what the previous bind left.
        if (contactDTO != null) {

            String avatarUrl = contactDTO.getAvatar() == null ? "" : contactDTO.getAvatar();
            String name = contactDTO.getContactName() == null ? "" : contactDTO.getContactName();
            // A null or non-positive target id shows mTvUnSignup. For example, targetId 0 or null
            // makes it VISIBLE, and targetId 12 hides it.
            boolean isUnSignup = contactDTO.getTargetId() == null || contactDTO.getTargetId() <= 0;
            String jobPos = contactDTO.getFullDepartmentName() == null ? "" : contactDTO.getFullDepartmentName();

            boolean hideDivide = item.isHideDivide();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatarUrl);
            mTvName.setText(name);
            mTvJobPosition.setText(jobPos);

            // The department line is removed from layout (GONE) when the path is null or empty,
            // not left as empty text.
            mTvJobPosition.setVisibility(TextUtils.isEmpty(jobPos) ? View.GONE : View.VISIBLE);

            mDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);
            mTvUnSignup.setVisibility(isUnSignup ? View.VISIBLE : View.GONE);

            setSelectStatus(item.getSelectStatus());

            // The status view shows only for selectType 2. The unedit icon shows only for
            // selectType 1 when the status is 2 or 3.
            mOAStatusView.setVisibility(selectType == 2 ? View.VISIBLE : View.GONE);
            boolean canNotSelect = item.getSelectStatus() == 2 || item.getSelectStatus() == 3;
            mIvUnedit.setVisibility(selectType == 1 && canNotSelect ? View.VISIBLE : View.GONE);

        }

    }

    public void setOnItemClickListener(OAContactSearchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

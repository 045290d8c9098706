/*
 * Binds a contact row in a contact picker. bindView copies the item and position into fields that
 * the row click reads. When the item carries a member DTO, it fills the avatar, name, secondary
 * line, tv_un_signup label, divider, selection status view and iv_unedit icon. selectMode decides
 * which of the status view (mode 2) or iv_unedit (mode 1) can appear, and showType 1 replaces the
 * department path with job titles. setSelectStatus feeds the status view and toggles clickability,
 * so statuses 2 and 3 stop the row from delivering clicks to the listener.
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
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

import java.util.List;

public class OAContactSelectHolder extends RecyclerView.ViewHolder {

    public CircleImageView imgAvatar;

    public final TextView mTvName;
    public final TextView mTvJobPosition;
    public final View mDivide;
    public final OAContactsStatusView mOAStatusView;
    public final TextView mTvUnSignup;
    public final ImageView mIvUnedit;

    public int position;
    public OAContactsMultipleItem item;
    public OAContactSelectAdapter.OnItemClickListener listener;

    public OAContactSelectHolder(@NonNull View itemView) {
        super(itemView);
        imgAvatar = itemView.findViewById(R.id.civ_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvJobPosition = itemView.findViewById(R.id.tv_job_position);
        mDivide = itemView.findViewById(R.id.divider);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mTvUnSignup = itemView.findViewById(R.id.tv_un_signup);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        // The click reads item and position from the fields, so it reports the most recent binding
        // of this recycled view.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    // Statuses 0 and 1 keep the row clickable, 2 and 3 lock it
    private void setSelectStatus(int selectStatus) {
        mOAStatusView.setStatus(selectStatus);
        switch (selectStatus) {
            case 0:
                itemView.setClickable(true);
                break;
            case 1:
                itemView.setClickable(true);
                break;
            case 2:
                itemView.setClickable(false);
                break;
            case 3:
                itemView.setClickable(false);
                break;
            // Any other status value leaves clickability as the previous binding set it.
            default:
                break;
        }
    }

    public void bindView(OAContactsMultipleItem item, int position, int selectMode, int showType) {

        this.item = item;
        this.position = position;
        OrganizationMemberDetailDTO contactDTO = item.getContactDTO();
        // With no member DTO, none of the views are updated and they keep the previous row's
        // content.
        if (contactDTO != null) {
            String departmentName = contactDTO.getFullDepartmentName();
            if (departmentName == null) {
                departmentName = "";
            } else {
                departmentName = contactDTO.getFullDepartmentName();
            }

            String imgAvatarUrl = contactDTO.getAvatar() == null ? "" : contactDTO.getAvatar();
            String name = contactDTO.getContactName() == null ? "" : contactDTO.getContactName();

            List<String> jobPositionNames = contactDTO.getJobPositionNames();
            // unSignup becomes 0 only for a non-null target id above zero. A null, zero or
            // negative id gives 1, which shows the tv_un_signup label further down.
            int unSignup = -1;
            if(contactDTO.getTargetId() != null && contactDTO.getTargetId() > 0){
                unSignup = 0;
            }else{
                unSignup = 1;
            }

            // With showType 1, job titles replace the department name: for ["A", "B", "C"] the
            // text becomes "A、B、C". A null or empty list gives an empty string, which hides the
            // line below.
            if (showType == 1) {
                if (jobPositionNames != null && !jobPositionNames.isEmpty()) {
                    String jobStr = "";
                    for (int i = 0; i < jobPositionNames.size(); i++) {
                        String jobName = jobPositionNames.get(i);
                        jobStr += (i > 0) ? "、" + jobName : jobName;
                    }
                    departmentName = jobStr;
                }else{
                    departmentName = "";
                }
            }
            boolean isHideDivide = item.isHideDivide();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, imgAvatarUrl);
            mTvName.setText(name);
            mTvJobPosition.setText(departmentName);
            // An empty secondary line is set to GONE rather than left blank.
            mTvJobPosition.setVisibility(TextUtils.isEmpty(departmentName) ? View.GONE : View.VISIBLE);
            mDivide.setVisibility(isHideDivide ? View.GONE : View.VISIBLE);
            int visibility = (unSignup == 0) ? View.GONE : View.VISIBLE;
            mTvUnSignup.setVisibility(visibility);

            // Runs on every bind so that a recycled row's status view and clickability match the
            // new item.
            setSelectStatus(item.getSelectStatus());
            mOAStatusView.setVisibility(selectMode == 2 ? View.VISIBLE : View.GONE);


            // Statuses 2 and 3 mark the row as not editable. Only select mode 1 shows this with
            // iv_unedit, because mode 2 shows the status view instead.
            boolean isUnEdit = (item.getSelectStatus() == 2 || item.getSelectStatus() == 3);
            if(selectMode == 1 && isUnEdit){
                mIvUnedit.setVisibility(View.VISIBLE);
            }else{
                mIvUnedit.setVisibility(View.GONE);
            }

        }


    }

    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}

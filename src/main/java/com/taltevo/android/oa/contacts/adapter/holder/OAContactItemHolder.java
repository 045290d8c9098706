/*
 * Renders a contact row straight from a member DTO for the contact list adapter: avatar, name,
 * full department name, a not-signed-up badge and a call button. Row taps and call taps pass the
 * DTO last given to bindView to the listener. A null DTO is still stored as the item, so later
 * taps report null, and the views are left as the previous bind set them.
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
import com.taltevo.android.oa.contacts.adapter.OAContactListAdapter;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

public class OAContactItemHolder extends RecyclerView.ViewHolder {
    public OrganizationMemberDetailDTO item;
    public OAContactListAdapter.OnItemClickListener listener;
    public final ImageView mIvCall;
    public final TextView mTvUnSignup;
    public final TextView mTvName;

    public CircleImageView imgAvatar;
    public final TextView mTvJobPosition;

    public OAContactItemHolder(@NonNull View itemView) {
        super(itemView);

        imgAvatar = itemView.findViewById(R.id.civ_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvJobPosition = itemView.findViewById(R.id.tv_job_position);
        mTvUnSignup = itemView.findViewById(R.id.tv_un_signup);
        mIvCall = itemView.findViewById(R.id.iv_call);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onItemClick(item);
                }
            }
        });

        mIvCall.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onCallClick(item);
                }
            }
        });
    }

    /**
     * isDetail controls the call button: when it is true the button shows if a phone token exists
     * and otherwise keeps its space while hidden; when it is false the button is removed from the
     * layout entirely.
     */
    public void bindView(OrganizationMemberDetailDTO detailDTO, boolean isDetail) {
        this.item = detailDTO;
        if (detailDTO != null) {
            String avatarUrl = detailDTO.getAvatar() == null? "" : detailDTO.getAvatar();
            String name = detailDTO.getContactName() == null? "" : detailDTO.getContactName();
            // A null or non-positive target id counts as not signed up; for example, 0 shows the
            // badge and 7 hides it.
            boolean unSignUp = detailDTO.getTargetId() == null || detailDTO.getTargetId() <= 0L;
            String phone = detailDTO.getContactToken() == null? "" : detailDTO.getContactToken();
            // The department name is not defaulted like the other fields, but TextUtils.isEmpty
            // treats null as empty, so a null value hides the line below.
            String jobDes = detailDTO.getFullDepartmentName();

            RequestManager.applyPortrait(imgAvatar, R.drawable.user_avatar_icon, avatarUrl);
            mTvName.setText(name);
            mTvJobPosition.setText(jobDes);
            mTvJobPosition.setVisibility(TextUtils.isEmpty(jobDes) ? View.GONE : View.VISIBLE);
            mTvUnSignup.setVisibility(unSignUp ? View.VISIBLE : View.GONE);
            if (isDetail) {
                mIvCall.setVisibility(TextUtils.isEmpty(phone) ? View.INVISIBLE : View.VISIBLE);
            } else {
                mIvCall.setVisibility(View.GONE);
            }
        }
    }

    public void setOnItemClickListener(OAContactListAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

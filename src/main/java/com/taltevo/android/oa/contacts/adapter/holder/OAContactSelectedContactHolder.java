/*
 * Binds one selected contact row. bindData stores the entry and position, fills the name,
 * department and avatar from the entry's member DTO, and enables the delete icon only when
 * deletion is allowed. A tap on that icon passes the stored entry and position to the listener set
 * with setOnDeleteListener. Taps elsewhere on the row trigger no action.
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
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.neworganization.OrganizationMemberDetailDTO;

public class OAContactSelectedContactHolder extends RecyclerView.ViewHolder {

    public final CircleImageView mCivAvatar;
    public final ImageView mIvDelete;
    public final TextView mTvName;
    public final TextView mTvDesc;

    /**
     * Stays null until setOnDeleteListener is called; while it is null, delete taps are ignored.
     */
    public OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    public OAContactsSelected selected;
    public int position;

    public OAContactSelectedContactHolder(@NonNull View itemView) {
        super(itemView);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mCivAvatar = itemView.findViewById(R.id.civ_avatar);
        // Reads selected and position at tap time, so the callback sees the latest binding of this
        // recycled holder.
        mIvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(selected, position);
                }
            }
        });
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {

            }
        });
    }

    public void bindData(OAContactsSelected selected, int position) {
        this.selected = selected;
        this.position = position;
        int selectStatus = selected.getSelectStatus();

        boolean isDeleteEnable = true; // 是否可以删除
        // An entry flagged as undeletable, or with status 3, gets a disabled delete icon; every
        // other entry can be deleted.
        if (selected.isUnDelete() || selectStatus == 3) {
            isDeleteEnable = false;
        }


        OrganizationMemberDetailDTO detailDTO = selected.getDetailDTO();
        // Each null field becomes an empty string, so setText and the avatar loader always receive
        // a non-null value.
        String name = detailDTO.getContactName() == null ? "" : detailDTO.getContactName();
        String departmentName = detailDTO.getFullDepartmentName() == null ? "" : detailDTO.getFullDepartmentName();
        String imgAvatarUrl = detailDTO.getAvatar() == null ? "" : detailDTO.getAvatar();
        mTvName.setText(name);
        // An empty department path shows the placeholder "无" instead of a blank line.
        mTvDesc.setText(TextUtils.isEmpty(departmentName) ? "无" : departmentName);

        mIvDelete.setEnabled(isDeleteEnable);
        RequestManager.applyPortrait(mCivAvatar, R.drawable.user_avatar_icon, imgAvatarUrl);
    }

    public void setOnDeleteListener(OAContactsMultiSelectedAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }

}

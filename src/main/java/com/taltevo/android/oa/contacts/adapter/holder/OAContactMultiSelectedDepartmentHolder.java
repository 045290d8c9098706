/*
 * Shows a selected department in the multi-selected list, with its name, a description line and a
 * delete icon. Tapping the delete icon reports the bound entry and position to the adapter's
 * delete listener. bindData stores both values and enables or disables the icon. The row itself
 * gets an empty click handler, so taps on it do nothing here.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsMultiSelectedAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

public class OAContactMultiSelectedDepartmentHolder extends RecyclerView.ViewHolder {
    public OAContactsSelected selected;
    public OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    public int position;
    public final ImageView mIvDelete;
    public final TextView mTvName;
    public final TextView mTvDesc;

    public OAContactMultiSelectedDepartmentHolder(@NonNull View itemView) {
        super(itemView);
        mIvDelete = itemView.findViewById(R.id.iv_delete);
        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mIvDelete.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (null != listener) {
                    listener.onDeleteClick(selected, position);
                }
            }
        });

        // An empty listener still makes the row clickable, so it takes taps without any action.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
            }
        });
    }

    public void bindData(OAContactsSelected item, int position) {
        this.selected = item;
        this.position = position;

        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        int selectedStatus = item.getSelectStatus();
        // The delete icon is disabled when the entry is flagged undeletable or when its status is
        // 3; for example, status 3 with the flag false still disables it.
        boolean unDelete = item.isUnDelete() || selectedStatus == 3;
        // description shows the full path, falling back to the name when it is empty
        String name = organizationDTO.getName() == null? "" : organizationDTO.getName();
        String desName = organizationDTO.getFullPathName() == null? "" : organizationDTO.getFullPathName();
        mTvName.setText(name);
        mTvDesc.setText(!TextUtils.isEmpty(desName) ? desName : name);
        // A disabled icon does not fire its click listener, so onDeleteClick is never raised for
        // these entries.
        mIvDelete.setEnabled(!unDelete);
    }

    public void setOnDeleteListener(OAContactsMultiSelectedAdapter.OnDeleteClickListener listener) {
        this.listener = listener;
    }
}

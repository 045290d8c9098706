/*
 * Binds a department entry in a sectioned contacts list. bindData keeps the item for the row
 * click. When the item holds an organization DTO, it also loads the avatar, sets the name and
 * shows or hides the divider. A tap forwards the stored item to the listener set through
 * setOnItemClickListener. Unlike the select holders, this one does not track or pass a position.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.imageloader.RequestManager;
import com.taltevo.android.oa.contacts.adapter.OAContactSectionsAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.imageview.CircleImageView;
import com.taltevo.rest.organization.OrganizationDTO;

public class OADepartmentHolder extends RecyclerView.ViewHolder {

    public final CircleImageView mCivUserAvatar;
    public final TextView mTvName;
    public final View mDivide;
    public OAContactsMultipleItem item;
    public OAContactSectionsAdapter.OnItemClickListener listener;

    public OADepartmentHolder(@NonNull View itemView) {
        super(itemView);
        mCivUserAvatar = itemView.findViewById(R.id.civ_user_avatar);
        mTvName = itemView.findViewById(R.id.tv_name);
        mDivide = itemView.findViewById(R.id.fl_divide);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Taps are ignored until a listener is set. The item read here is whatever
                // bindData stored last.
                if (listener != null) {
                    listener.onItemClick(item);
                }
            }
        });
    }

    public void bindData(OAContactsMultipleItem item) {
        this.item = item;

        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        // Read before the null check but used only inside it.
        boolean myDepartment = item.isMyDepartment();
        // Without an organization DTO, the avatar, name and divider keep whatever the previous
        // binding left.
        if (organizationDTO != null) {
            String imgUrl = organizationDTO.getAvatarUrl() == null ? "" : organizationDTO.getAvatarUrl();
            String name = organizationDTO.getName() == null ? "" : organizationDTO.getName();
            boolean isHideDivide = item.isHideDivide();

            RequestManager.applyPortrait(mCivUserAvatar, imgUrl);
            // An item whose isMyDepartment flag is set shows the fixed text "我的部门" in place of the
            // organization's own name.
            mTvName.setText(myDepartment ? "我的部门" : name);
            mDivide.setVisibility(isHideDivide ? View.GONE : View.VISIBLE);
        }
    }

    public void setOnItemClickListener(OAContactSectionsAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

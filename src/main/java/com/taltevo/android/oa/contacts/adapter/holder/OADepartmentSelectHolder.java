/*
 * Binds a department row in a department picker. bindData stores the item and position, shows the
 * department name and applies the selection status to both the status view and clickability. It
 * shows the next-level area only when the department has child departments, and shows iv_unedit
 * for locked rows in select mode 1. There are two tap targets: the whole row reports onItemClick,
 * and the ll_next_level area reports onNextClick. Both pass the stored item and position to the
 * listener from setOnItemClickListener.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactsDepartmentSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

import java.util.List;

public class OADepartmentSelectHolder extends RecyclerView.ViewHolder {

    public final TextView mTvName;
    public final LinearLayout mllNextLevel;
    public final OAContactsStatusView mOAStatusView;
    public final ImageView mIvUnedit;
    public int position;
    public OAContactsDepartmentSelectItem item;
    public OAContactsDepartmentSelectAdapter.OnItemClickListener listener;

    public OADepartmentSelectHolder(@NonNull View itemView) {
        super(itemView);
        mTvName = itemView.findViewById(R.id.tv_name);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

        // A tap on this clickable child is handled here and reported as onNextClick, not as the
        // row's onItemClick.
        mllNextLevel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onNextClick(item, position);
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

    public void bindData(OAContactsDepartmentSelectItem item, int position, int selectMode) {

        this.item = item;
        this.position = position;
        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        // The later children lookup also checks for a null DTO and treats it as having no children.
        if (organizationDTO != null) {
            String name = organizationDTO.getName() == null ? "" : organizationDTO.getName();
            mTvName.setText(name);
        }

        // Runs even when the DTO is null, so the status view and clickability always follow the
        // new item.
        setSelectStatus(item.getSelectedStatus());
        mOAStatusView.setVisibility(selectMode == 2 ? View.VISIBLE : View.GONE);

        boolean isHasChildren = false;
        // A department whose childrens list has two entries shows the next-level area. A null or
        // empty list hides it, which also removes that tap target.
        List<OrganizationDTO> childrens = organizationDTO == null ? null : organizationDTO.getChildrens();
        if (childrens != null && !childrens.isEmpty()) {
            isHasChildren = true;
        }

        mllNextLevel.setVisibility(isHasChildren ? View.VISIBLE : View.GONE);

        // Statuses 2 and 3 are shown with iv_unedit only in select mode 1; in mode 2 the status
        // view is visible instead.
        boolean isUnEdit = (item.getSelectedStatus() == 2 || item.getSelectedStatus() == 3);
        if(selectMode == 1 && isUnEdit){
            mIvUnedit.setVisibility(View.VISIBLE);
        }else{
            mIvUnedit.setVisibility(View.GONE);
        }


    }

    public void setOnItemClickListener(OAContactsDepartmentSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

}

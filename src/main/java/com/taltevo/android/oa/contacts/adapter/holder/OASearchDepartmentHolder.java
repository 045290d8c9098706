/*
 * Shows one department in contact search results, with its name, a description line and the
 * selection state. bindData fills the texts and divider from the organization DTO when one is
 * present. The select status and selectType indicators are applied whether or not the DTO is null.
 * The tap listener is set once and reads the item and position stored by the last bind.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSearchAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

public class OASearchDepartmentHolder extends RecyclerView.ViewHolder {

    public OAContactsSearchItem item;
    public int position;
    public OAContactSearchAdapter.OnItemClickListener listener;

    public OASearchDepartmentHolder(@NonNull View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.tv_name);
        mTvDesc = itemView.findViewById(R.id.tv_desc);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);

        mDivide = itemView.findViewById(R.id.fl_divide);

        // The next-level entry is hidden once here and never shown again, so search rows offer no
        // drill-down.
        mllNextLevel.setVisibility(View.GONE);

        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

    }

    public final TextView mTvName;
    public final TextView mTvDesc;
    public final OAContactsStatusView mOAStatusView;
    public final LinearLayout mllNextLevel;
    public final ImageView mIvUnedit;

    public final View mDivide;

    /**
     * Statuses 0, 1 and 4 keep itemView tappable, while 2 and 3 block taps. Other values change
     * only the status view.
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


    public void bindData(OAContactsSearchItem item, int position) {

        this.item = item;
        this.position = position;

        // Here selectType comes from the item itself, not from a bind parameter.
        int selectType = item.getSelectType();

        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        // A null DTO leaves the name, description and divider as the previous bind set them. The
        // selection state below is still applied.
        if (organizationDTO != null) {

            String deptName = organizationDTO.getName() == null ? "" : organizationDTO.getName();
            String deptFullPathName = organizationDTO.getFullPathName() == null ? "" : organizationDTO.getFullPathName();
            boolean hideDivide = item.isHideDivide();

            mTvName.setText(deptName);
            // The description falls back to the short name when the full path is empty. For
            // example, name "Sales" with full path "" shows "Sales" on both lines.
            mTvDesc.setText(TextUtils.isEmpty(deptFullPathName) ? deptName : deptFullPathName);
            mDivide.setVisibility(hideDivide ? View.GONE : View.VISIBLE);

        }

        // This runs outside the DTO check, so clickability and the status view always match the
        // current item.
        setSelectStatus(item.getSelectStatus());

        // Status view only for selectType 2; unedit icon only for selectType 1 with status 2 or 3.
        mOAStatusView.setVisibility(selectType == 2 ? View.VISIBLE : View.GONE);
        boolean canNotSelect = item.getSelectStatus() == 2 || item.getSelectStatus() == 3;
        mIvUnedit.setVisibility(selectType == 1 && canNotSelect ? View.VISIBLE : View.GONE);

    }

    public void setOnItemClickListener(OAContactSearchAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

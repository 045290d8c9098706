/*
 * Shows one department in the contact picker, with a tap on the row and a separate tap on its
 * next-level area. bindData shows either the department name or a fixed "my department" label. The
 * selectType parameter then chooses between two modes: a status view plus next-level entry, or a
 * plain arrow. The listeners are created once and read the item and position stored by the last
 * bind.
 */
package com.taltevo.android.oa.contacts.adapter.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.oa.contacts.adapter.OAContactSelectAdapter;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;
import com.taltevo.android.oa.contacts.view.OAContactsStatusView;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.rest.organization.OrganizationDTO;

/**
 * Description:选择部门item holder
 */
public class OASelectDepartmentHolder extends RecyclerView.ViewHolder {

    public OAContactsMultipleItem item;
    public int position;

    public OAContactSelectAdapter.OnItemClickListener listener;

    public OASelectDepartmentHolder(@NonNull View itemView) {
        super(itemView);

        mTvName = itemView.findViewById(R.id.tv_name);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mIvArrow = itemView.findViewById(R.id.iv_arrow);

        // A row tap goes to onItemClick, but only while setSelectStatus has left itemView
        // clickable.
        itemView.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });

        // The next-level area has its own listener calling onNextClick. Its clickability is not
        // changed by setSelectStatus, so it still responds when the row is blocked.
        mllNextLevel.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onNextClick(item, position);
                }
            }
        });


    }

    public final TextView mTvName;

    public final LinearLayout mllNextLevel;
    public final OAContactsStatusView mOAStatusView;

    public final ImageView mIvArrow;



    /**
     * Statuses 0, 1 and 4 keep the row tappable, while 2 and 3 block it. Any other value changes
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

    public void bindData(OAContactsMultipleItem item, int position, int selectType) {

        this.item = item;
        this.position = position;

        OrganizationDTO organizationDTO = item.getOrganizationDTO();
        boolean isMyDepartment = item.isMyDepartment();

        // With a null DTO nothing is updated, so text, visibilities and clickability stay as the
        // previous bind left them.
        if (organizationDTO != null) {

            String deptName = organizationDTO.getName() == null ? "" : organizationDTO.getName();

            // The fixed label replaces the DTO name whenever the item is flagged as the user's
            // department.
            mTvName.setText(isMyDepartment ? "我的部门" : deptName);

            // Only selectType 2 shows the status view and the next-level entry and applies the
            // item's real status. Every other value hides both and shows the arrow instead.
            if (selectType == 2) {
                mOAStatusView.setVisibility(View.VISIBLE);
                mllNextLevel.setVisibility(View.VISIBLE);
                mIvArrow.setVisibility(View.GONE);
                setSelectStatus(item.getSelectStatus());

            }else {
                mOAStatusView.setVisibility(View.GONE);
                mllNextLevel.setVisibility(View.GONE);
                mIvArrow.setVisibility(View.VISIBLE);
                // Status 0 resets the hidden status view and makes the row tappable. A reused
                // holder last bound with status 2 or 3 therefore accepts taps again in this mode.
                setSelectStatus(0);
            }
        }

    }

    public void setOnItemClickListener(OAContactSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

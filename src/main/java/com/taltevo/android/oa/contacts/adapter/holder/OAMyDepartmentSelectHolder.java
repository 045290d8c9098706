/*
 * Shows the fixed "my department" entry of a department picker, with an "org chart" heading row
 * above it. Both labels are set once in the constructor, and each bind changes only the selection
 * state. bindData stores the item and position, then setSelectStatus passes the status to the
 * status view and sets whether the my-department row accepts taps. The tap listener reads item and
 * position when tapped, so it reports the most recent bind.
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

/**
 * Description:选择部门时的"我的部门"item
 */
public class OAMyDepartmentSelectHolder extends RecyclerView.ViewHolder {

    /**
     * These are rewritten on every bind because the holder is reused for other rows, and the
     * listener created once in the constructor reads them.
     */
    public OAContactsDepartmentSelectItem item;
    public int position;
    public OAContactsDepartmentSelectAdapter.OnItemClickListener listener;

    public OAMyDepartmentSelectHolder(@NonNull View itemView) {
        super(itemView);


        mllMyDepartment = itemView.findViewById(R.id.ll_my_department);
        mOAStatusView = itemView.findViewById(R.id.oa_status_view);
        mllNextLevel = itemView.findViewById(R.id.ll_next_level);
        mIvUnedit = itemView.findViewById(R.id.iv_unedit);
        mllDepartmentTitle = itemView.findViewById(R.id.ll_department_title);

        
        // Each label is looked up inside its own container because both containers hold a view
        // with id tv_name, and itemView.findViewById would return only the first match.
        mTvName = mllMyDepartment.findViewById(R.id.tv_name);
        mTvName.setText("我的部门");

        mTvTitle = mllDepartmentTitle.findViewById(R.id.tv_name);
        mTvTitle.setText("组织架构");

        // Hidden here; nothing in this class shows it again.
        mllNextLevel.setVisibility(View.GONE);
        mllMyDepartment.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });


    }

    public final LinearLayout mllMyDepartment;
    public final TextView mTvTitle;

    public final LinearLayout mllDepartmentTitle;
    public final LinearLayout mllNextLevel;

    public final OAContactsStatusView mOAStatusView;
    public final TextView mTvName;
    public final ImageView mIvUnedit;


    /**
     * Statuses 0 and 1 make mllMyDepartment tappable, and 2 and 3 block taps. Any other value,
     * such as 4, updates only the status view and leaves clickability as the last bind set it.
     */
    private void setSelectStatus(int selectState) {
        //设置选中状态
        mOAStatusView.setStatus(selectState);
        switch (selectState) {
            case 0:
                //可选
                mllMyDepartment.setClickable(true);
                break;
            case 1:
                //可选
                mllMyDepartment.setClickable(true);
                break;
            case 2:
                //不可选
                mllMyDepartment.setClickable(false);
                break;
            case 3:
                //不可选
                mllMyDepartment.setClickable(false);
                break;
        }
    }

    public void bindData(OAContactsDepartmentSelectItem item, int pos, int selectType) {

        this.item = item;
        this.position = pos;
        setSelectStatus(item.getSelectedStatus());

        // The status view appears only for selectType 2. The unedit icon appears only for
        // selectType 1 with status 2 or 3, so selectType 1 with status 3 shows the icon and hides
        // the status view.
        mOAStatusView.setVisibility(selectType == 2 ? View.VISIBLE : View.GONE);
        boolean canNotSelect = item.getSelectedStatus() == 2 || item.getSelectedStatus() == 3;
        mIvUnedit.setVisibility(selectType == 1 && canNotSelect ? View.VISIBLE : View.GONE);

    }


    public void setOnItemClickListener(OAContactsDepartmentSelectAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
}

/*
 * Flattens a list of approval groups into one row list in which each group yields a header row
 * (type 1) followed by one row per approval (type 2). The row type picks the layout in
 * onCreateViewHolder and the holder class in onBindViewHolder. Item clicks go from the row holder
 * to this adapter's listener. Until setData runs the list is null and the adapter reports zero
 * rows.
 */
package com.taltevo.android.oa.approval.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.approval.adapter.holder.ApprovalListItemHolder;
import com.taltevo.android.oa.approval.adapter.holder.ApprovalListSectionHolder;
import com.taltevo.android.oa.approval.bean.ApprovalItemData;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalDTO;
import com.taltevo.rest.enterpriseApproval.EnterpriseApprovalGroupDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>服务条目的适配器</p>
 */
public class ApprovalListAdapter extends RecyclerView.Adapter {

    /**
     * Rows built by setData, in display order; null until the first setData call.
     */
    private List<ApprovalItemData> approvalItemDataList;
    private OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 1 gets the section header layout; every other type, including 2, gets the approval
        // item layout.
        if (viewType == 1){
            View view = LayoutInflater.from(parent.getContext()).inflate( R.layout.item_approval_list_section, parent, false);
            holder = new ApprovalListSectionHolder(view);
        }else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_list, parent, false);
            holder = new ApprovalListItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class chosen in onCreateViewHolder decides which field of the row is read:
        // the group name for headers, the approval DTO for items.
        if (holder instanceof ApprovalListSectionHolder){
            ((ApprovalListSectionHolder)holder).bindData(approvalItemDataList.get(position).getName());

        }else if (holder instanceof ApprovalListItemHolder){
            final EnterpriseApprovalDTO dto = approvalItemDataList.get(position).getDto();
            ((ApprovalListItemHolder)holder).bindData(dto);

            // The divider is hidden on the last row and on any row directly followed by a header,
            // so a group's final item has no line under it. Example: for rows [header, A, B,
            // header, C], A shows a divider and B and C do not.
            boolean showDivider = true;
            if (position >= approvalItemDataList.size() - 1
                    || approvalItemDataList.get(position + 1).getType() == 1
                    ){
                showDivider = false;
            }
            ((ApprovalListItemHolder)holder).showDivider(showDivider);

            // A fresh forwarding listener is installed on each bind; without an adapter listener
            // the holder keeps whatever it was given before.
            if (null != listener){
                ((ApprovalListItemHolder)holder).setOnItemClickListener(new ApprovalListItemHolder.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, EnterpriseApprovalDTO dto) {
                        listener.onItemClick(view, dto);

                    }
                });
            }

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored 1 or 2, which must agree with the check in onCreateViewHolder.
        return approvalItemDataList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return null == approvalItemDataList ? 0 : approvalItemDataList.size();
    }

    /**
     * Replaces all rows on every call. Example: group G1 with approvals a and b, plus group G2
     * with none, gives [G1 header, a, b, G2 header], so an empty group still shows its header. The
     * list and each group's approvals are iterated directly and must not be null.
     */
    public void setData(List<EnterpriseApprovalGroupDTO> list){
        approvalItemDataList = new ArrayList<>();
        for (EnterpriseApprovalGroupDTO dto: list){
            ApprovalItemData data = new ApprovalItemData();
            data.setName(dto.getName());
            // 1: section header, 2: approval item
            data.setType(1);
            approvalItemDataList.add(data);
            for (EnterpriseApprovalDTO dto2: dto.getApprovals()){
                ApprovalItemData data2 = new ApprovalItemData();
                data2.setType(2);
                data2.setDto(dto2);
                approvalItemDataList.add(data2);
            }
        }
        // A full change notification is used because the row count and the row types can both
        // change.
        notifyDataSetChanged();
    }

    public interface OnItemClickListener{
        void onItemClick(View view, EnterpriseApprovalDTO dto);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}

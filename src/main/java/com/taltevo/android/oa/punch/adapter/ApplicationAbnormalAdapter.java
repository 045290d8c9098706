/*
 * Drives a two-level list of exception-request statistics, with groups as statistics DTOs and
 * sub-rows as detail DTOs from each DataTree, on top of SecondaryListAdapter. setData replaces the
 * tree list and hands it to notifyNewData, and the bind methods index into it by group and sub
 * position. A one-shot pending item type lets a caller react to a specific group. When that group
 * is bound, the type is cleared and the group click callback fires with isExpand false. Group and
 * sub-row clicks are forwarded to optional listeners, and sub-rows hide their divider on a group's
 * last child.
 */
package com.taltevo.android.oa.punch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationAbnormalSubItemHolder;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchExceptionRequestStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请异常(支持组和子项)
 */

public class ApplicationAbnormalAdapter extends
        SecondaryListAdapter<ApplicationAbnormalGroupHolder, ApplicationAbnormalSubItemHolder> {

    private onApplicationAbnormalGroupItemClickListener onApplicationAbnormalGroupItemClickListener;
    private onApplicationAbnormalSubItemClickListener onApplicationAbnormalSubItemClickListener;
    /**
     * Pending group type set by setItemType; consumed by the first bound group whose type equals
     * it.
     */
    private Byte itemType;

    /**
     * Positions passed to the bind methods index this list and each tree's sub items.
     */
    private List<DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO>> dts = new ArrayList<>();

    /**
     * Takes a raw List, so element types are not checked here; the field and notifyNewData get the
     * same list instance.
     */
    public void setData(List dts) {
        this.dts = dts;
        notifyNewData(this.dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_abnormal_group_item,parent,false);
        return new ApplicationAbnormalGroupHolder(rootView);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        if(holder instanceof ApplicationAbnormalGroupHolder){
            DataTree<PunchExceptionRequestStatisticsItemDTO, PunchExceptionRequestItemDetailDTO> dataTree = dts.get(groupPosition);
            PunchExceptionRequestStatisticsItemDTO dto = dataTree.getGroupItem();
            ((ApplicationAbnormalGroupHolder)holder).binData(dto);

            // Cleared before dispatching, so later rebinds of that group do not fire the callback
            // again.
            if (itemType != null && itemType.equals(dto.getItemType())) {
                itemType = null;
                // Passes false as isExpand; the listener decides what to do with that group.
                onGroupItemClick(false, (ApplicationAbnormalGroupHolder) holder, groupPosition);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.application_abnormal_sub_item,parent,false);
        return new ApplicationAbnormalSubItemHolder(rootView);
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int subItemPosition) {
        if(holder instanceof ApplicationAbnormalSubItemHolder){
            List<PunchExceptionRequestItemDetailDTO> dto = dts.get(groupPosition).getSubItems();
            ((ApplicationAbnormalSubItemHolder)holder).bindData(dto.get(subItemPosition));
            boolean flag = false;
            // Only the last child hides its divider, e.g. with 3 children index 2 has none.
            if(subItemPosition == (dto.size()-1)){
                flag = true;
            }
            ((ApplicationAbnormalSubItemHolder)holder).updateDivider(!flag);
        }
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, ApplicationAbnormalGroupHolder holder, int position) {
        // Without a listener, group clicks are ignored.
        if (onApplicationAbnormalGroupItemClickListener != null) {
            onApplicationAbnormalGroupItemClickListener.onGroupItemClick(isExpand ,holder, position);
        }
    }

    @Override
    public void onSubItemClick(ApplicationAbnormalSubItemHolder holder, int groupPosition, int subItemPosition) {
        if (onApplicationAbnormalSubItemClickListener != null) {
            // The sub listener's method is also named onGroupItemClick, but it receives the group
            // and child positions.
            onApplicationAbnormalSubItemClickListener.onGroupItemClick(holder ,groupPosition, subItemPosition);
        }
    }

    public void setOnApplicationAbnormalGroupItemClickListener(onApplicationAbnormalGroupItemClickListener onApplicationAbnormalGroupItemClickListener) {
        this.onApplicationAbnormalGroupItemClickListener = onApplicationAbnormalGroupItemClickListener;
    }

    public void setOnApplicationAbnormalSubItemClickListener(onApplicationAbnormalSubItemClickListener onApplicationAbnormalSubItemClickListener) {
        this.onApplicationAbnormalSubItemClickListener = onApplicationAbnormalSubItemClickListener;
    }

    public interface onApplicationAbnormalGroupItemClickListener {
        void onGroupItemClick(Boolean expand,ApplicationAbnormalGroupHolder holder, int position);
    }

    public interface onApplicationAbnormalSubItemClickListener {
        void onGroupItemClick(ApplicationAbnormalSubItemHolder holder,int groupPosition, int childPosition);
    }

    /**
     * Takes effect on the next bind of a group whose type matches; a null value disables the
     * automatic click.
     */
    public void setItemType(Byte type) {
        this.itemType = type;
    }

}

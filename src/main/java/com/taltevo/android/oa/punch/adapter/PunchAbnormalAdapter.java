/*
 * Adapts a two-level list of abnormal punch statistics, where each DataTree supplies a group row
 * (PunchStatusStatisticsItemDTO) and its detail sub rows (PunchStatusItemDetailDTO). The
 * overridden hooks from SecondaryListAdapter create holders, bind rows and handle clicks using
 * group and child positions that index dts. Clicks are forwarded to optional listeners registered
 * through the setters. setItemType arms a one-shot automatic group click, which fires the next
 * time a group of that type is bound.
 */
package com.taltevo.android.oa.punch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalGroupHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchAbnormalSubItemHolder;
import com.taltevo.rest.techpark.punch.PunchStatusItemDetailDTO;
import com.taltevo.rest.techpark.punch.PunchStatusStatisticsItemDTO;

import java.util.ArrayList;
import java.util.List;

public class PunchAbnormalAdapter extends SecondaryListAdapter<PunchAbnormalGroupHolder, PunchAbnormalSubItemHolder> {
    /**
     * Backing group list. Every group and child position passed to the bind methods is looked up
     * here.
     */
    private List<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>> dts = new ArrayList<DataTree<PunchStatusStatisticsItemDTO, PunchStatusItemDetailDTO>>();

    private onPunchAbnormalSubItemClickListener onPunchAbnormalSubItemClickListener;
    private onPunchAbnormalGroupItemClickListener onPunchAbnormalGroupItemClickListener;

    /**
     * Pending group type for the one-shot automatic click; null means nothing is pending.
     */
    private Byte itemType;


    /**
     * Takes a raw List whose elements must be DataTree entries with these DTO types, or the
     * lookups in the bind methods fail with a ClassCastException. The same list is handed to
     * notifyNewData, so the base class and this adapter work from the same groups.
     */
    public void setData(List dts) {
        this.dts = dts;
        super.notifyNewData(this.dts);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_abnormal_group_item, parent, false);
        PunchAbnormalGroupHolder holder = new PunchAbnormalGroupHolder(view);
        return holder;
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.punch_abnormal_sub_item, parent, false);
        PunchAbnormalSubItemHolder holder = new PunchAbnormalSubItemHolder(view);

        return holder;
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holders, int groupPosition) {
        if (holders instanceof PunchAbnormalGroupHolder) {
            PunchStatusStatisticsItemDTO dto = dts.get(groupPosition).getGroupItem();
            PunchAbnormalGroupHolder holder = (PunchAbnormalGroupHolder) holders;
            holder.binData(dto);
            //绑定到指定类型的分组时触发一次分组点击
            if (itemType != null && itemType.equals(dto.getItemType())) {
                itemType = null;
                onGroupItemClick(false, holder, groupPosition);
            }
        }
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holders, int groupPosition, int childPosition) {
        if (holders instanceof PunchAbnormalSubItemHolder) {
            List<PunchStatusItemDetailDTO> subItem = dts.get(groupPosition).getSubItems();
            PunchStatusItemDetailDTO dto = subItem.get(childPosition);
            PunchAbnormalSubItemHolder holder = (PunchAbnormalSubItemHolder) holders;
            holder.bindData(dto);
            // With three children, childPosition 2 is the last one and gets no divider, while
            // positions 0 and 1 keep theirs.
            boolean isLast = childPosition == subItem.size() - 1;
            holder.updateDivider(!isLast);
        }
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, PunchAbnormalGroupHolder holder, int groupPosition) {
        // Without a registered listener the click is dropped, including the automatic one fired
        // from onGroupItemBindViewHolder.
        if (onPunchAbnormalGroupItemClickListener != null) {
            onPunchAbnormalGroupItemClickListener.onGroupItemClick(isExpand, holder, groupPosition);
        }
    }

    @Override
    public void onSubItemClick(PunchAbnormalSubItemHolder holder, int groupPosition, int childPosition) {
        if (onPunchAbnormalSubItemClickListener != null) {
            // The sub item listener's method is also named onGroupItemClick, and it receives the
            // child position as well.
            onPunchAbnormalSubItemClickListener.onGroupItemClick(holder, groupPosition, childPosition);
        }
    }


    /**
     * Does not notify, so a matching group already on screen only fires once it is rebound.
     */
    public void setItemType(Byte itemType) {
        this.itemType = itemType;
    }

    public void setOnPunchAbnormalGroupItemClickListener(onPunchAbnormalGroupItemClickListener listener) {
        this.onPunchAbnormalGroupItemClickListener = listener;
    }

    public void setOnPunchAbnormalSubItemClickListener(onPunchAbnormalSubItemClickListener listener) {
        this.onPunchAbnormalSubItemClickListener = listener;
    }

    /**
     * Receives both user group clicks and the one-shot automatic click.
     */
    public interface onPunchAbnormalGroupItemClickListener {
        void onGroupItemClick(Boolean isExpand, PunchAbnormalGroupHolder holder, int groupPosition);
    }

    public interface onPunchAbnormalSubItemClickListener {
        void onGroupItemClick(PunchAbnormalSubItemHolder holder, int groupPosition, int childPosition);
    }
}

/*
 * Flattens a list of DataTree groups into RecyclerView rows: each group is one row, followed by
 * its sub items while its flag in mGroupItemStatus is true and its sub list is non-null. Positions
 * are mapped back to a group and sub item by walking the groups on every call, so counts and view
 * types always follow the current flags. Callers flip flags through getGroupItemStatus and send
 * the matching insert or remove notifications themselves. notifyNewData resets every flag to
 * collapsed.
 */
package com.taltevo.android.oa.punch.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 两级列表：每组一行，展开的组在其后跟着各子项。展开状态由使用方通过getGroupItemStatus修改并通知
 */
public abstract class SecondaryListAdapter<GVH, SVH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_GROUP = 1;
    private static final int TYPE_SUB = 2;

    private List<? extends DataTree> mDataTrees = new ArrayList<>();
    /**
     * Parallel to mDataTrees: entry i is group i's expanded flag, and notifyNewData keeps both
     * lists the same size.
     */
    private final List<Boolean> mGroupItemStatus = new ArrayList<>();

    /**
     * 换成新数据，所有组收起
     */
    public void notifyNewData(List<? extends DataTree> dataTrees) {
        // Null becomes an empty list; a non-null list is kept by reference.
        mDataTrees = dataTrees == null ? new ArrayList<DataTree>() : dataTrees;
        mGroupItemStatus.clear();
        for (int i = 0; i < mDataTrees.size(); i++) {
            mGroupItemStatus.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list: changing a flag changes getItemCount at once, so the caller must then
     * notify the matching range.
     */
    public List<Boolean> getGroupItemStatus() {
        return mGroupItemStatus;
    }

    public abstract RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent);

    public abstract void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition);

    public abstract void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int subItemPosition);

    public abstract void onGroupItemClick(Boolean isExpand, GVH holder, int groupPosition);

    public abstract void onSubItemClick(SVH holder, int groupPosition, int subItemPosition);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == TYPE_GROUP ? groupItemViewHolder(parent) : subItemViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final int[] index = locate(position);
        if (index[1] < 0) {
            onGroupItemBindViewHolder(holder, index[0]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is located again at click time, since rows may have moved since
                    // binding.
                    int group = locate(holder.getAdapterPosition())[0];
                    // Passes the current flag only; the adapter itself never flips it.
                    onGroupItemClick(mGroupItemStatus.get(group), (GVH) holder, group);
                }
            });
        } else {
            onSubItemBindViewHolder(holder, index[0], index[1]);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int[] current = locate(holder.getAdapterPosition());
                    onSubItemClick((SVH) holder, current[0], current[1]);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_SUB;
    }

    @Override
    public int getItemCount() {
        // E.g. three groups with only the second expanded over two sub items gives 3 + 2 = 5 rows.
        int count = 0;
        for (int i = 0; i < mDataTrees.size(); i++) {
            count += 1 + expandedSize(i);
        }
        return count;
    }

    private int expandedSize(int group) {
        List subItems = mDataTrees.get(group).getSubItems();
        return mGroupItemStatus.get(group) && subItems != null ? subItems.size() : 0;
    }

    /**
     * 列表位置换算为{组序号, 子项序号}，组那一行的子项序号为-1
     */
    private int[] locate(int position) {
        // With visible sizes [0, 2, 0]: position 0 → {0, -1}, 1 → {1, -1}, 2 → {1, 0}, 3 → {1, 1},
        // 4 → {2, -1}.
        int start = 0;
        for (int group = 0; group < mDataTrees.size(); group++) {
            int size = expandedSize(group);
            if (position <= start + size) {
                return new int[]{group, position - start - 1};
            }
            start += size + 1;
        }
        // Positions past the end map to the last group's row; with no groups this is {-1, -1}.
        return new int[]{mDataTrees.size() - 1, -1};
    }

    /**
     * 一组数据：组本身与其子项(子项为null表示尚未加载)
     */
    public static class DataTree<K, V> {
        private K groupItem;
        private List<V> subItems;

        public DataTree(K groupItem, List<V> subItems) {
            this.groupItem = groupItem;
            this.subItems = subItems;
        }

        public K getGroupItem() {
            return groupItem;
        }

        public List<V> getSubItems() {
            return subItems;
        }

        public void setSubItems(List<V> subItems) {
            this.subItems = subItems;
        }
    }
}

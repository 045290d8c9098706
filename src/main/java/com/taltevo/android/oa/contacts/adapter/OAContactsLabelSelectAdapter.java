/*
 * Shows a selectable list of label groups and labels, with each item's getType choosing a group
 * row or a label row. Both holders get the selection mode from the constructor and the shared
 * listener for check and item clicks. Besides setList, which swaps the whole list, addData and
 * removeData edit a range in place and send range notifications, so rows can be inserted or
 * removed at any point without a full redraw.
 */
package com.taltevo.android.oa.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactLabelGroupHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactLabelItemHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsSelectLabel;

import java.util.List;

public class OAContactsLabelSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener listener;
    /**
     * Fixed at construction and passed to both group and label holders on bind.
     */
    public int mSelectType;

    public List<OAContactsSelectLabel > list;

    public interface OnItemClickListener {
        void onCheckClick(OAContactsSelectLabel items);
        void onItemClick(OAContactsSelectLabel items);
    }

    public OAContactsLabelSelectAdapter(int type) {
        this.mSelectType = type;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null){
            size += list.size();
        }
        return size;
    }

    public void addData(List<OAContactsSelectLabel> addList, int index){
        // Inserts into the current list itself, so the list must be non-null and modifiable and
        // index must lie between 0 and its size; e.g. adding 3 items at index 2 moves the old item
        // at 2 to 5 and notifies positions 2 to 4 as inserted.
        list.addAll(index, addList);
        notifyItemRangeInserted(index, addList.size());
    }
    public void removeData(int index, int size){
        // Clearing the subList view removes those entries from the backing list; e.g. on 6 items,
        // removeData(1, 2) drops indices 1 and 2, leaves 4 rows and reports those two positions
        // removed. index + size must not exceed the list size.
        list.subList(index, index + size).clear();
        notifyItemRangeRemoved(index, size);
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    public List<OAContactsSelectLabel> getlist() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAContactLabelGroupHolder){
            //增加标签组
            OAContactsSelectLabel items = list.get(position);
            ((OAContactLabelGroupHolder) holder).bindData(items, mSelectType);
            ((OAContactLabelGroupHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OAContactLabelItemHolder){
            //增加标签
            OAContactsSelectLabel items = list.get(position);
            ((OAContactLabelItemHolder) holder).bindData(items, mSelectType);
            ((OAContactLabelItemHolder) holder).setOnItemClickListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // Type 1 builds a group row and type 2 a label row; any other type gets an empty View that
        // binding skips.
        if (viewType == 1){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_group, parent, false);
            holder = new OAContactLabelGroupHolder(itemView);
        }else if (viewType == 2){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_label, parent, false);
            holder = new OAContactLabelItemHolder(itemView);
        }else {
            holder = ViewHolder.createViewHolder(context, new View(context));
        }
        return holder;
    }

    public void setList(List<OAContactsSelectLabel> adapterList){
        this.list = adapterList;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}

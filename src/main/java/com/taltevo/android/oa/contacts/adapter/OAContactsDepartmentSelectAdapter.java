/*
 * Lists departments for selection, with a my-department row type and a regular department row type
 * chosen by each item's getType. On bind, both holders get the selection mode from the
 * constructor, the row position, and the shared listener, whose callbacks carry the item and its
 * position. setList replaces the data and redraws all rows.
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
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentSelectHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAMyDepartmentSelectHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsDepartmentSelectItem;

import java.util.List;

public class OAContactsDepartmentSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public OnItemClickListener listener;

    public List<OAContactsDepartmentSelectItem> list;
    /**
     * Fixed at construction and passed to both holder kinds on every bind.
     */
    public int selectType;

    public interface OnItemClickListener {
        void onItemClick(OAContactsDepartmentSelectItem item, int position);
        void onNextClick(OAContactsDepartmentSelectItem item, int position);
    }

    public OAContactsDepartmentSelectAdapter(int type) {
        this.selectType = type;
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so getItemViewType and binding are not reached before
        // setList.
        int size = 0;
        if (list != null){
            size += list.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        int listPosition = position;
        return list.get(listPosition).getType();
    }

    public List<OAContactsDepartmentSelectItem> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch reads its own item; the blank fallback holder matches neither branch and
        // binds nothing.
        if (holder instanceof OADepartmentSelectHolder){
            OAContactsDepartmentSelectItem items = list.get(position);
            ((OADepartmentSelectHolder) holder).bindData(items, position, selectType);
            ((OADepartmentSelectHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OAMyDepartmentSelectHolder){
            OAContactsDepartmentSelectItem items = list.get(position);
            ((OAMyDepartmentSelectHolder) holder).bindData(items, position, selectType);
            ((OAMyDepartmentSelectHolder) holder).setOnItemClickListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder holder = null;
        // Type 1 uses the my-department layout and holder, type 2 the department select layout;
        // any other type gets an empty placeholder View.
        if (viewType == 1){
            View itemView;
            itemView = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_my_department, parent, false);
            holder = new OAMyDepartmentSelectHolder(itemView);

        }else if (viewType == 2){
            View itemView;
            itemView = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_select_department, parent, false);
            holder = new OADepartmentSelectHolder(itemView);
        }else {
            holder = ViewHolder.createViewHolder(context, new View(context));
        }
        return holder;
    }

    /**
     * Keeps the caller's list by reference, so later edits to it appear only after another notify
     * call.
     */
    public void setList(List<OAContactsDepartmentSelectItem> adapterList){
        this.list = adapterList;
        notifyDataSetChanged();
    }


    public void setOnItemClikcListern(OnItemClickListener listener) {
        this.listener = listener;
    }
}

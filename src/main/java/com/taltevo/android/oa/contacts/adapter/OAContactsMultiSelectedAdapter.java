/*
 * Lists the entries of a multi-select result, using each entry's type as the view type to pick one
 * of three row layouts and holders. Binding gives each holder its entry, its position and the
 * shared delete listener. itemRemoved lets the caller drop one entry with a single-row
 * notification instead of a full refresh, while setList replaces the whole list and redraws.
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
import com.taltevo.android.oa.contacts.adapter.holder.OAContactMultiSelectedDepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactMultiSelectedHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactSelectedContactHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsSelected;

import java.util.List;

public class OAContactsMultiSelectedAdapter extends RecyclerView.Adapter {
    public OAContactsMultiSelectedAdapter.OnDeleteClickListener listener;
    public List<OAContactsSelected> list;


    @Override
    public int getItemCount() {
        return list==null? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entry's type is returned unchanged as the view type, so its values must match the
        // cases in onCreateViewHolder; a type matching no case there gets the blank fallback view.
        return list.get(position).getType();
    }

    public List<OAContactsSelected> getList() {
        return list;
    }

    public void itemRemoved(int position) {
        // The list is changed first and the single removal is announced after, so RecyclerView
        // sees a count one lower; position must be within the list, or remove throws
        // IndexOutOfBoundsException.
        list.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // All three holder kinds get the same entry, position and listener; a holder of any other
        // class, such as the blank fallback, is left unbound.
        OAContactsSelected selected = list.get(position);
        if (holder instanceof OAContactMultiSelectedHolder) {
            ((OAContactMultiSelectedHolder)holder).bindData(selected, position);
            ((OAContactMultiSelectedHolder)holder).setOnDeleteListener(listener);
        } else if (holder instanceof OAContactMultiSelectedDepartmentHolder) {
            ((OAContactMultiSelectedDepartmentHolder)holder).bindData(selected, position);
            ((OAContactMultiSelectedDepartmentHolder)holder).setOnDeleteListener(listener);
        } else if (holder instanceof OAContactSelectedContactHolder) {
            ((OAContactSelectedContactHolder)holder).bindData(selected, position);
            ((OAContactSelectedContactHolder)holder).setOnDeleteListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 2: label, 1: department, 3: contact
        if (viewType == 2) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_multi_label_selected, parent, false);
            return new OAContactMultiSelectedHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_multi_department_selected, parent, false);
            return new OAContactMultiSelectedDepartmentHolder(view);
        } else if (viewType == 3){
            View view = LayoutInflater.from(context).inflate(R.layout.item_oa_contacts_multi_contact_selected, parent, false);
            return new OAContactSelectedContactHolder(view);
        } else {
            // Any other type gets an empty plain View wrapped by the shared ViewHolder helper, so
            // an unexpected type shows nothing rather than failing.
            return ViewHolder.createViewHolder(context, new View(context));
        }
    }

    public void setList(List<OAContactsSelected> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.listener = deleteClickListener;
    }

    /**
     * Receives the entry and the position its holder was last bound with, so the caller can remove
     * that row, for example through itemRemoved.
     */
    public interface OnDeleteClickListener {
        void onDeleteClick(OAContactsSelected selected, int position);
    }
}

/*
 * Drives a selection screen that lists departments, tags, contacts, department titles, letter
 * section labels, and select-all or quit-select rows, with each item's getType choosing its row.
 * The selection mode given to the constructor and a current type set through setCurrentType are
 * passed to the holders on bind, so the same item can render differently per mode. Holders that
 * handle clicks get the shared listener, whose callbacks carry the item and its adapter position.
 * setData only swaps the list reference, so redrawing is left to the notify methods.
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
import com.taltevo.android.oa.contacts.adapter.holder.OAAllSelectHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactSelectHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentTitleHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OALetterStrHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASelectDepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASelectTagHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;

import java.util.List;

public class OAContactSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = OAContactSelectAdapter.class.getSimpleName();

    public OnItemClickListener listener;
    /**
     * Fixed at construction and passed unchanged to the department, tag, contact and select-all
     * holders.
     */
    public int mSelectType;
    /**
     * Among the holders, only contact rows receive it, and setCurrentType sends no notification,
     * so rows already bound keep the old value until they are rebound.
     */
    public int mCurrentType;

    public List<OAContactsMultipleItem> list;

    public interface OnItemClickListener {
        void onMoreClick(OAContactsMultipleItem items, int position);
        void onItemClick(OAContactsMultipleItem items, int position);
        void onNextClick(OAContactsMultipleItem items, int position);
    }

    public OAContactSelectAdapter(int type) {
        this.mSelectType = type;
    }

    public int getCurrentTyep(){
        return mCurrentType;
    }

    @Override
    public int getItemCount() {
        int size = 0;
        if (list != null){
            size += list.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // There is no header here, so adapter position and list index are the same.
        int listPosition = position;
        // getItemCount returns 0 for a null list, so this is reached only once a list has been
        // set.
        return list.get(listPosition).getType();
    }

    public List<OAContactsMultipleItem> getList() {
        return list;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Read before the holder checks, so every row, including title and label rows, needs a
        // list entry at its position.
        OAContactsMultipleItem items = list.get(position);
        if (holder instanceof OASelectDepartmentHolder){
            ((OASelectDepartmentHolder) holder).bindData(items, position, mSelectType);
            ((OASelectDepartmentHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OASelectTagHolder){
            ((OASelectTagHolder) holder).bindData(items, position, mSelectType);
            ((OASelectTagHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OADepartmentTitleHolder){
            ((OADepartmentTitleHolder) holder).bindData(items);
        }else if (holder instanceof OAContactSelectHolder){
            ((OAContactSelectHolder) holder).bindView(items, position, mSelectType, mCurrentType);
            ((OAContactSelectHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OALetterStrHolder){
            ((OALetterStrHolder) holder).bindData(items);
        }else if (holder instanceof OAAllSelectHolder){
            ((OAAllSelectHolder) holder).bindData(items, position, mSelectType);
            ((OAAllSelectHolder) holder).setOnItemClickListener(listener);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        if (viewType == OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_department, parent, false);
            holder = new OASelectDepartmentHolder(itemView);
        }else if (viewType == OAContactsMultipleItem.ITEM_TYPE_CONTACT){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_contact, parent, false);
            holder = new OAContactSelectHolder(itemView);
        }else if (viewType == OAContactsMultipleItem.ITEM_TYPE_DEPARTMENT_TITLE){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_select_department_title, parent, false);
            holder = new OADepartmentTitleHolder(itemView);
        }else if (viewType == OAContactsMultipleItem.ITEM_TYPE_LETTER_STR){
            View itemView;
            itemView = inflater.inflate(R.layout.textview_section, parent, false);
            holder = new OALetterStrHolder(itemView);
        }else if (viewType == OAContactsMultipleItem.ITEM_TYPE_TAG){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_tag, parent, false);
            holder = new OASelectTagHolder(itemView);
        }else if (viewType == OAContactsMultipleItem.ITEM_TYPE_ALL_SELECTE){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_all_select, parent, false);
            holder = new OAAllSelectHolder(itemView);
        }else if (viewType == OAContactsMultipleItem.ITEM_TYPE_QUIT_SELECTE){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_quit_select, parent, false);
            // The quit-select row has no holder class of its own; it is wrapped as a generic
            // ViewHolder, so binding leaves it as inflated and attaches no listener.
            holder = ViewHolder.createViewHolder(context, itemView);
        }else {
            // Unrecognized types fall back to an empty View.
            holder = ViewHolder.createViewHolder(context, new View(context));
        }
        return holder;
    }

    /**
     * Stores the list by reference without a change notification, so the new rows appear only
     * after a notify method runs.
     */
    public void setData(List<OAContactsMultipleItem> list){
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Like setData, this changes state without notifying, so it only affects rows bound after the
     * call.
     */
    public void setCurrentType(int type){
         mCurrentType = type;
    }
}

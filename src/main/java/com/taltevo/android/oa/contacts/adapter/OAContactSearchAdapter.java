/*
 * Renders contact search results as a RecyclerView of mixed rows: section titles, departments and
 * contacts, each item choosing its row through its own item type. A separate not-found state,
 * entered through showNotFindView, drops the list and shows one placeholder row, and setData
 * leaves that state and shows results again. Department and contact rows get the shared click
 * listener on bind, while title rows and the placeholder get no listener.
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
import com.taltevo.android.oa.contacts.adapter.holder.OASearchContactHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASearchDepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OASearchTitleHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsSearchItem;

import java.util.List;

public class OAContactSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this for position 0 while showNotFindView is set, before it looks at
     * the list at all.
     */
    public static final int ITEM_TYPE_NOT_FIND = 0;

    public static final String TAG = OAContactSearchAdapter.class.getSimpleName();

    public OnItemClickListener listener;

    public List<OAContactsSearchItem> list;
    /**
     * Set by showNotFindView() and cleared by setData(); the first also nulls the list and the
     * second replaces it.
     */
    public boolean showNotFindView;

    public interface OnItemClickListener {
        void onItemClick(OAContactsSearchItem items, int itemType);
    }

    @Override
    public int getItemCount() {
        int size = 0;
        // A non-null list takes precedence over the placeholder; with no list and the flag set the
        // count is 1, e.g. right after showNotFindView() the adapter has exactly one row.
        if (list != null){
            size += list.size();
        }else if (showNotFindView){
            size += 1;
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // This check has to come first because the list is null in the not-found state, so
        // list.get cannot be reached for that row.
        if (showNotFindView && position == 0){
            return ITEM_TYPE_NOT_FIND;
        }
        return list.get(position).getItemType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row is built as a generic ViewHolder, so it matches none of these
        // branches and stays as inflated.
        if (holder instanceof OASearchDepartmentHolder){
            OAContactsSearchItem items = list.get(position);
            ((OASearchDepartmentHolder) holder).bindData(items, position);
            ((OASearchDepartmentHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OASearchTitleHolder){
            //增加标题
            OAContactsSearchItem items = list.get(position);
            ((OASearchTitleHolder) holder).bindData(items);
        }else if (holder instanceof OASearchContactHolder){
            //增加联系人
            OAContactsSearchItem items = list.get(position);
            ((OASearchContactHolder) holder).bindView(items, position);
            ((OASearchContactHolder) holder).setOnItemClickListener(listener);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        // Apart from the placeholder, types 1, 2 and 3 come from OAContactsSearchItem.getItemType;
        // any other value gets an empty View so a holder is still returned.
        if (viewType == ITEM_TYPE_NOT_FIND){
            View itemView;
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_oa_contacts_serach_not_find, parent, false);
            holder = ViewHolder.createViewHolder(parent.getContext(), itemView);
        }else if (viewType == 2){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_search_department, parent, false);
            holder = new OASearchDepartmentHolder(itemView);
        }else if (viewType == 3){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_select_contact, parent, false);
            holder = new OASearchContactHolder(itemView);
        }else if (viewType == 1){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_serach_title, parent, false);
            holder = new OASearchTitleHolder(itemView);
        }else {
            holder = ViewHolder.createViewHolder(context, new View(context));
        }
        return holder;
    }

    /**
     * Leaves the not-found state and redraws every row; the list is kept by reference.
     */
    public synchronized void setData(List<OAContactsSearchItem> list){
        this.list = list;
        showNotFindView = false;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With the list gone, getItemCount falls through to the single placeholder row.
     */
    public void showNotFindView(){
        list = null;
        showNotFindView = true;
        notifyDataSetChanged();
    }
}

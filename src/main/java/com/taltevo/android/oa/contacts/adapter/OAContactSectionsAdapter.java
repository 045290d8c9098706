/*
 * Displays an organization contact directory as a RecyclerView with an optional fixed header view,
 * followed by mixed rows such as departments, tags, department titles, contacts and letter section
 * labels. When a header is given it takes adapter position 0 and shifts every data position by
 * one; getheadViewSize and getListPosition convert between the two. Each item's getType picks its
 * row layout, and bind hands the item to its holder along with the shared click listener. A second
 * setData overload keeps a map of contacts grouped by key, and a list of those keys, apart from
 * the displayed rows.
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
import com.taltevo.android.contacts.widget.module.Contact;
import com.taltevo.android.oa.contacts.adapter.holder.OAContactHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OADepartmentTitleHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OALetterStrHolder;
import com.taltevo.android.oa.contacts.adapter.holder.OATagHolder;
import com.taltevo.android.oa.contacts.bean.OAContactsMultipleItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAContactSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String TAG = OAContactSectionsAdapter.class.getSimpleName();

    public OnItemClickListener listener;

    public List<OAContactsMultipleItem> list;
    /**
     * Given through the constructor; null means there is no header row and no position offset.
     */
    public View headView;

    /**
     * Keys of mSectionsDict, rebuilt in the map's own iteration order whenever setData(Map) gets a
     * non-null map.
     */
    public ArrayList<String> mSectionsArray = new ArrayList<>();
    public Map<String, List<Contact>> mSectionsDict = new HashMap<String, List<Contact>>();

    public interface OnItemClickListener {
        void onShowAllClick(OAContactsMultipleItem items);
        void onItemClick(OAContactsMultipleItem items);
        void onCallClick(OAContactsMultipleItem items);
    }

    public OAContactSectionsAdapter(View headView) {
        this.headView = headView;
    }

    public List<OAContactsMultipleItem> getData(){
        return list;
    }

    @Override
    public int getItemCount() {
        // Counts the header row plus the list rows, e.g. a header and 10 items give 11 rows, and a
        // header with a null list still shows the header alone.
        int size = 0;
        if (headView != null){
            size += 1;
        }
        if (list != null){
            size += list.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        //增加头部
        if (getheadViewSize() > position){
            return 0;
        }
        // Skips past the header before indexing the list, e.g. adapter position 3 reads list index
        // 2 when a header is present.
        int listPosition = getListPosition(position);
        return list.get(listPosition).getType();
    }

    //该方法用于获取出各个分组的标签
    public String getLetterStr(int position){
        // Takes a list index with no header offset applied; a null list or an index past the end
        // gives null.
        if (list == null){
            return null;
        }
        String str = null;
        if (position <= list.size() - 1){
            str = list.get(position).getLetterStr();
        }
        return str;
    }

    //获取数据在list中的位置
    public int getListPosition(int position){
        if (headView == null){
            return position;
        }
        return position - 1;
    }

    //如果有头部，list加1
    public int getheadViewSize(){
        if (headView == null){
            return 0;
        }
        return 1;
    }

    //确定该数据是否为分组标签
    public boolean isLetterStr(int position){
        // Also takes a list index without the header offset; a null list or an index past the end
        // returns false instead of reading the list.
        if (list == null){
            return false;
        }
        if (position <= list.size() - 1){
            return list.get(position).getType() == OAContactsMultipleItem.ITEM_TYPE_LETTER_STR;
        }else {
            return false;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        //增加头部，rv的数据的位置相应的向后移动一位
        if (position < getheadViewSize()){
            return;
        }

        // The item is read once, before the holder class is matched; the header never gets here
        // because of the early return above.
        OAContactsMultipleItem items = list.get(getListPosition(position));
        if (holder instanceof OADepartmentHolder){
            ((OADepartmentHolder) holder).bindData(items);
            ((OADepartmentHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OATagHolder){
            ((OATagHolder) holder).bindData(items);
            ((OATagHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OADepartmentTitleHolder){
            ((OADepartmentTitleHolder) holder).bindData(items);
        }else if (holder instanceof OAContactHolder){
            ((OAContactHolder) holder).bindView(items);
            ((OAContactHolder) holder).setOnItemClickListener(listener);
        }else if (holder instanceof OALetterStrHolder){
            ((OALetterStrHolder) holder).bindData(items);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0){
            // The header view is not inflated against the parent, so it gets RecyclerView layout
            // params here: full width, with height taken from its content.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            headView.setLayoutParams(layoutParams);
            // Wraps the caller's own header instance rather than creating a new view.
            holder = ViewHolder.createViewHolder(parent.getContext(), headView);
        }else if (viewType == 1){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_department, parent, false);
            holder = new OADepartmentHolder(itemView);
        }else if (viewType == 2){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_contact, parent, false);
            holder = new OAContactHolder(itemView);
        }else if (viewType == 3){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_department_title, parent, false);
            holder = new OADepartmentTitleHolder(itemView);
        }else if (viewType == 5){
            View itemView;
            itemView = inflater.inflate(R.layout.textview_section, parent, false);
            holder = new OALetterStrHolder(itemView);
        }else if (viewType == 4){
            View itemView;
            itemView = inflater.inflate(R.layout.item_oa_contacts_tag, parent, false);
            holder = new OATagHolder(itemView);
        }else {
            // Unknown types get an empty View, which matches no branch when bound and stays blank.
            holder = ViewHolder.createViewHolder(context, new View(context));
        }
        return holder;
    }

    /**
     * Replaces the displayed rows by reference and redraws them all; the section map is left
     * unchanged.
     */
    public synchronized void setData(List<OAContactsMultipleItem> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    //保存分组字典，并以其键生成分组列表
    public synchronized void setData(Map<String, List<Contact>> mContactsDict) {
        // A null map keeps the previous dictionary and key list. No change notification is sent,
        // so this call does not redraw the rows on screen.
        if ( mContactsDict != null) {
            mSectionsDict = mContactsDict;
            mSectionsArray = new ArrayList<>(mSectionsDict.keySet());
        }
        // These fallbacks matter only if the public fields were set to null from outside, because
        // the non-null map path never leaves them null.
        if (mSectionsDict == null) {
            mSectionsDict = new HashMap<>();
        }
        if (mSectionsArray == null) {
            mSectionsArray = new ArrayList<>();
        }
    }
}

/*
 * Edits a list of OAAssociatesTagStatus rows with an add button footer after them. addNewData
 * appends a row, inserts it in place and has that row request focus the first time it binds.
 * removeData removes a row by equality and notifies only that position. With no header, each list
 * index equals its adapter position.
 */
package com.taltevo.android.oa.associates.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagBootomHolder;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesTagHolder;
import com.taltevo.android.oa.associates.event.OAAssociatesTagStatus;

import java.util.ArrayList;
import java.util.List;

public class OAAssociatesTagManagerAdapter extends RecyclerView.Adapter {
    private static final int OA_ASSOCIATES_TAG_HOLDER = 1;
    private static final int OA_ASSOCIATES_TAG_BOOTOM = 2;
    private List<OAAssociatesTagStatus> list;
    private OAAssociatesTagBootomHolder.OnItemClickListener mTagBootomListener;
    private OAAssociatesTagHolder.OnDeleteListener mTagDeleteListener;
    /**
     * Set by addNewData and cleared by the bind that hands focus to the new last row, so focus is
     * requested once per insertion.
     */
    private boolean isInserted;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == OA_ASSOCIATES_TAG_HOLDER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_tag_manage_item, parent, false);
            holder = new OAAssociatesTagHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_tag_manage_bootom, parent, false);
            holder = new OAAssociatesTagBootomHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesTagHolder) {
            ((OAAssociatesTagHolder) holder).bindData(list.get(position));
            ((OAAssociatesTagHolder) holder).setOnDeleteListener(mTagDeleteListener);
            // Only the last row, which addNewData just appended, takes focus, and clearing the
            // flag keeps later rebinds of it from stealing focus again.
            if (isInserted && position == list.size() - 1) {
                ((OAAssociatesTagHolder) holder).requestFocus();
                isInserted = false;
            }
        } else if (holder instanceof OAAssociatesTagBootomHolder) {
            ((OAAssociatesTagBootomHolder) holder).setOnItemClickListener(mTagBootomListener);
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        //脚布局
        count += 1;
        // Adds the footer row, so the add button shows even when list is null.
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past list.size() is the footer, which covers a null list at position
        // 0.
        if (list != null && position < list.size()) {
            return OA_ASSOCIATES_TAG_HOLDER;
        } else {
            return OA_ASSOCIATES_TAG_BOOTOM;
        }
    }

    public void setData(List<OAAssociatesTagStatus> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnBottomItemClickListener(OAAssociatesTagBootomHolder.OnItemClickListener listener) {
        mTagBootomListener = listener;
    }

    public void setOnDeletItemClickListener(OAAssociatesTagHolder.OnDeleteListener listener) {
        mTagDeleteListener = listener;
    }

    public void addNewData(OAAssociatesTagStatus data) {
        if (list == null) {
            list = new ArrayList<>();
        }
        list.add(data);
        isInserted = true;
        // The new row sits at the old size, e.g. 2 existing tags gives position 2, just before the
        // footer.
        notifyItemInserted(list.size() - 1);
    }

    public void removeData(OAAssociatesTagStatus data) {
        // indexOf matches by equals and finds the first match only. list must already be set
        // through setData or addNewData, and a tag that is not found changes nothing.
        int index = list.indexOf(data);
        if (index > -1) {

            list.remove(index);
            notifyItemRemoved(index);
        }
    }

    public List<OAAssociatesTagStatus> getDataList() {
        return list;
    }

}

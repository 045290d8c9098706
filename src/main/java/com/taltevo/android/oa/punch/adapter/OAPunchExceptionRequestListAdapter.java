/*
 * Shows punch members followed by one footer row. The footer's LoadingHolder reflects the paging
 * status. The footer is always counted, so a null list still has one row. Callers append pages
 * with addData and call updateStatus, which rebinds only the footer. queryType is passed to every
 * member row as it binds.
 */
package com.taltevo.android.oa.punch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchExceptionRequestListHolder;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

public class OAPunchExceptionRequestListAdapter extends RecyclerView.Adapter {

    private List<PunchMemberDTO> list;
    private PunchExceptionRequestListHolder.OnItemClickListener listener;
    private LoadingHolder.OnItemClickListener errorClickListener;
    /**
     * Footer state: 1 loading, 2 error, 3 load end, 4 or any other value completed, including the
     * initial 0.
     */
    private int status;
    /**
     * Passed to each member row's bindData; setting it does not refresh rows that are already
     * bound.
     */
    private int queryType = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Type 1 is a member row; every other type gets the loading footer.
        if (viewType == 1) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_punch_exception_request_list_item, parent, false);
            viewHolder = new PunchExceptionRequestListHolder(rootView);
        } else {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            viewHolder = new LoadingHolder(rootView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchExceptionRequestListHolder) {
            ((PunchExceptionRequestListHolder) holder).bindData(list.get(position), queryType);
            ((PunchExceptionRequestListHolder) holder).setOnItemClickListener(listener);
        } else if (holder instanceof LoadingHolder) {
            switch (status) {
                case 1:
                    ((LoadingHolder) holder).loading();
                    break;
                case 2:
                    ((LoadingHolder) holder).error();
                    break;
                case 3:
                    ((LoadingHolder) holder).loadEnd();
                    break;
                case 4:
                    ((LoadingHolder) holder).completed();
                    break;
                default:
                    ((LoadingHolder) holder).completed();
                    break;
            }
            ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
        }
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (list != null) {
            itemCount += list.size();
        }
        // Footer row, always present, e.g. 3 members give 4 rows and a null list gives 1.
        itemCount++;
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 members, positions 0 to 2 are members (1) and position 3 is the footer (2); an
        // empty list makes every position a footer.
        return (list == null || list.isEmpty() || position >= list.size()) ? 2 : 1;
    }

    /**
     * Member count, excluding the footer.
     */
    public int getListCount() {
        return getItemCount() - 1;
    }

    public void setData(List<PunchMemberDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * When no list is held yet, the passed list itself becomes the backing list; otherwise entries
     * are appended into the list held from earlier.
     */
    public void addData(List<PunchMemberDTO> list) {
        if (this.list == null) {
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(PunchExceptionRequestListHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds only the footer, whose index is getItemCount() - 1, which equals the member count.
     */
    public void updateStatus(int status) {
        this.status = status;
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener listener) {
        this.errorClickListener = listener;
    }

    public int getStatus() {
        return status;
    }

    public void setQueryType(int type) {
        this.queryType = type;
    }
}

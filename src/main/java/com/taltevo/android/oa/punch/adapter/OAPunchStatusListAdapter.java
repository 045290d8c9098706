/*
 * Feeds a status list with one row per PunchMemberDTO followed by a single loading footer, with no
 * header. Positions 0 to size-1 bind list entries directly and position size is the footer, so
 * three entries give a count of 4 with the footer at position 3. Each row is bound together with
 * the current queryType. The footer's look is chosen from the status code set through
 * updateStatus.
 */
package com.taltevo.android.oa.punch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchStatusListHolder;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

public class OAPunchStatusListAdapter extends RecyclerView.Adapter {

    private List<PunchMemberDTO> list;
    private PunchStatusListHolder.OnItemClickListener listener;
    /**
     * Footer state code: 1 loading, 2 error, 3 load end, and 4 or any other value completed.
     */
    private int status;
    /**
     * Passed to every row's bindData. setQueryType does not notify, so a change only shows on rows
     * bound afterwards, for example after the next setData.
     */
    private int queryType = 0;
    private LoadingHolder.OnItemClickListener errorClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_punch_status_list_item, parent, false);
            viewHolder = new PunchStatusListHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            viewHolder = new LoadingHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchStatusListHolder) {
            ((PunchStatusListHolder) holder).bindData(list.get(position), queryType);
            ((PunchStatusListHolder) holder).setOnItemClickListener(listener);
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
        int count = 0;

        if (list != null) {
            count += list.size();
        }

        // One extra row for the footer, so an empty or null list still shows it alone at position
        // 0.
        count++;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The check uses >= because rows start at position 0, which makes position size the
        // footer.
        if (list == null || list.isEmpty() || position >= list.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public int getListCount() {
        // Removing the footer leaves the list size, which is 0 when the list is null.
        return getItemCount() - 1;
    }

    public void setData(List<PunchMemberDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<PunchMemberDTO> list) {
        if (this.list == null) {
            // When no list is held yet, the caller's list becomes the backing list, and later
            // additions go into that same object.
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(PunchStatusListHolder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void updateStatus(int status) {
        this.status = status;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }

    public int getStatus() {
        return status;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

}

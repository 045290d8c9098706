/*
 * Feeds a member list that always shows a summary header at position 0, then one row per
 * PunchMemberDTO, then a single loading footer at the last position. getItemViewType and
 * getItemCount agree on this layout. With three members the count is 5: position 0 is the header,
 * positions 1 to 3 map to list indices 0 to 2, and position 4 is the footer. Callers push state in
 * through setData or addData, setPeopleSum and updateStatus, and each of these notifies
 * RecyclerView so the affected rows rebind.
 */
package com.taltevo.android.oa.punch.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.base.holder.LoadingHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchMemberHeadHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchMemberHolder;
import com.taltevo.rest.techpark.punch.PunchMemberDTO;

import java.util.List;

public class OAPunchMemberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PunchMemberDTO> list;
    /**
     * Footer state code read in onBindViewHolder: 1 shows loading, 2 error, 3 load end, and any
     * other value shows completed, including the initial 0.
     */
    private int status;
    /**
     * Total shown by the header, kept apart from the list size, so it has to be pushed separately
     * through setPeopleSum.
     */
    private long sum;
    private PunchMemberHolder.OnItemClickListener lisenter;
    private LoadingHolder.OnItemClickListener errorClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than 0 or 1 falls through to the loading footer layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_punch_member_list_head, parent, false);
            viewHolder = new PunchMemberHeadHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_punch_member_list_item, parent, false);
            viewHolder = new PunchMemberHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_holder, parent, false);
            viewHolder = new LoadingHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchMemberHeadHolder) {
            ((PunchMemberHeadHolder) holder).bind(sum);
        } else if (holder instanceof PunchMemberHolder) {
            ((PunchMemberHolder) holder).bindData(list.get(position - 1));
            ((PunchMemberHolder) holder).setOnItemClickListener(lisenter);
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
            // The listener is attached only when one has been set, so a null value never
            // overwrites a listener already on the holder.
            if (null != errorClickListener) {
                ((LoadingHolder) holder).setOnItemClickListener(errorClickListener);
            }
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (list != null) {
            count += list.size();
        }
        // The header and footer are counted even when the list is null or empty, so the count is
        // never below 2.
        count += 2;
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (list == null || list.isEmpty() || position > list.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    public List<PunchMemberDTO> getData() {
        return this.list;
    }

    public void setData(List<PunchMemberDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<PunchMemberDTO> list) {
        if (this.list == null) {
            // With no list yet, the incoming list object itself becomes the backing list. Later
            // addData calls then append into that same caller-supplied list.
            setData(list);
        } else {
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    public int getListCount() {
        // Removing the header and footer leaves the member count, which is 0 when the list is
        // null.
        return getItemCount() - 2;
    }

    public void updateStatus(int status) {
        this.status = status;
        // The footer is always the last position, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    public void setPeopleSum(long sum) {
        this.sum = sum;
        notifyItemChanged(0);
    }

    public int getStatus() {
        return status;
    }

    public void setOnItemClickLisenter(PunchMemberHolder.OnItemClickListener lisenter) {
        this.lisenter = lisenter;
    }

    public void setOnErrorClickListener(LoadingHolder.OnItemClickListener errorClickListener) {
        this.errorClickListener = errorClickListener;
    }
}

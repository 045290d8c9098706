/*
 * Feeds the go-out punch log list: a header at position 0 followed by one row per
 * GoOutPunchLogDTO, and no rows at all when there are no logs. Each record row maps to list index
 * position minus one and receives that index, the list size and the shared click listener. The
 * header is inflated with a generic holder and is not bound by this adapter.
 */
package com.taltevo.android.oa.punch.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.PunchOutViewHolder;
import com.taltevo.rest.techpark.punch.GoOutPunchLogDTO;

import java.util.List;

public class PunchOutRecordAdapter extends RecyclerView.Adapter {

    private static final int TOP_HEAD_TYPE = 1;
    private static final int PUNCH_OUT_RECORD_TYPE = 2;

    private List<GoOutPunchLogDTO> list;
    private PunchOutViewHolder.OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        Context context = parent.getContext();
        if (viewType == TOP_HEAD_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.punch_out_record_head, parent, false);
            viewHolder = new ViewHolder(context, view);
        } else if (viewType == PUNCH_OUT_RECORD_TYPE) {
            View view = LayoutInflater.from(context).inflate(R.layout.list_item_punch_out_log, parent, false);
            viewHolder = new PunchOutViewHolder(view);
        } else {
            // Any other view type gets a holder wrapping an empty View.
            viewHolder = new ViewHolder(context, new View(context));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PunchOutViewHolder) {
            // With two logs the count is 3, so position 2 gives index 1 and the call bindData(dto,
            // 1, 2).
            int index = position - 1;
            GoOutPunchLogDTO dto = list.get(index);
            ((PunchOutViewHolder) holder).bindData(dto, index, list.size());
            ((PunchOutViewHolder) holder).setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every position after 0 is a record row; there is no footer in this list.
        if (position == 0) {
            return TOP_HEAD_TYPE;
        } else {
            return PUNCH_OUT_RECORD_TYPE;
        }
    }

    @Override
    public int getItemCount() {
        int size = list == null ? 0 : list.size();
        // An empty or null list yields 0 rather than 1, so the header is hidden when there are no
        // records.
        return size > 0 ? size + 1 : 0;
    }

    public void setData(List<GoOutPunchLogDTO> list) {
        // Stores the caller's list as-is and rebinds every row.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<GoOutPunchLogDTO> getData() {
        return this.list;
    }

    public void setOnItemClickLisener(PunchOutViewHolder.OnItemClickListener lisener) {
        this.listener = lisener;
    }

}

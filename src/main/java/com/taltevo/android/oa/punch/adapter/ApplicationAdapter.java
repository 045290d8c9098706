/*
 * Lists exception requests below a fixed header row. Position 0 is the header, and position n
 * shows list entry n-1. The header appears only when there is at least one entry, so a null or
 * empty list renders no rows. setData swaps the list and refreshes everything, and the click
 * listener is passed to each row as it binds.
 */
package com.taltevo.android.oa.punch.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.ViewHolder;
import com.taltevo.android.oa.punch.adapter.holder.ApplicationItemHolder;
import com.taltevo.rest.approval.ExceptionRequestDTO;

import java.util.List;

public class ApplicationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getItemViewType only returns these two types, so the fallback branch in onCreateViewHolder
     * gets an empty View.
     */
    private static final int TOP_HEAD_TYPE = 1;
    private static final int APPLICATION_TYPE = 2;
    private List<ExceptionRequestDTO> list;
    private ApplicationItemHolder.OnItemClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        RecyclerView.ViewHolder viewHolder = null;
        // The header uses a plain ViewHolder and nothing is bound to it.
        if (viewType == TOP_HEAD_TYPE) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.oa_punch_applicaiton_head, parent, false);
            viewHolder = new ViewHolder(context, rootView);
        }else if (viewType == APPLICATION_TYPE){
            View rootView = LayoutInflater.from(context).inflate(R.layout.oa_punch_application_item, parent, false);
            viewHolder = new ApplicationItemHolder(rootView);
        } else {
            viewHolder = new ViewHolder(context, new View(context));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApplicationItemHolder) {
            // Skips the header, e.g. adapter position 3 shows list index 2.
            int newPosition = position - 1;
            ((ApplicationItemHolder) holder).bindDate(list.get(newPosition));
            boolean isShowDivide = true;
            // The last request row hides its divider.
            if (newPosition == list.size() - 1) {
                isShowDivide = false;
            }
            ((ApplicationItemHolder) holder).setShowDivide(isShowDivide);
            ((ApplicationItemHolder) holder).setOnItemClickListener(listener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TOP_HEAD_TYPE : APPLICATION_TYPE ;
    }

    @Override
    public int getItemCount() {
        int itemCount = list == null ? 0 : list.size();
        // Adds one for the header only when there are entries, e.g. 5 requests give 6 rows and 0
        // give 0.
        return itemCount > 0 ? itemCount + 1 : 0;
    }

    public void setData(List<ExceptionRequestDTO> list) {
        this.list = list ;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ApplicationItemHolder.OnItemClickListener listener){
        this.listener = listener;
    }
}

/*
 * Shows a list of MomentTagDTO filter tags, one row per entry, and passes the adapter's selectedId
 * into every bind so each row can compare itself against the current selection.
 */
package com.taltevo.android.oa.associates.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.oa.associates.adapter.holder.OAAssociatesFilterHolder;
import com.taltevo.rest.enterprisemoment.MomentTagDTO;

import java.util.List;

public class OAAssociatesFilterAdapter extends RecyclerView.Adapter{
    private List<MomentTagDTO> list;
    private OAAssociatesFilterHolder.OnItemClickListener listener;
    /**
     * Starts at 0 and is passed to every row's bindData; setSelectedId does not refresh rows, so
     * the caller must notify the adapter afterwards for the change to show.
     */
    private long selectedId;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.oa_associates_filter_item,parent,false);
        return new OAAssociatesFilterHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OAAssociatesFilterHolder){
            ((OAAssociatesFilterHolder) holder).bindData(list.get(position),selectedId);
            // The listener is attached only when one is set, so rows bound before
            // setOnItemClickListener keep whatever listener they had.
            if (listener != null) {
                ((OAAssociatesFilterHolder) holder).setOnItemClickListener(listener);
            }

        }

    }

    @Override
    public int getItemCount() {
        return list == null ?0:list.size();
    }

    public void setData(List<MomentTagDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setSelectedId(long selectedId){
        this.selectedId = selectedId;
    }

    public void setOnItemClickListener(OAAssociatesFilterHolder.OnItemClickListener listener){
        this.listener = listener;
    }
}

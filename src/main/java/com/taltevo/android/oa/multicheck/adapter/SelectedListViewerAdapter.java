/*
 * RecyclerView adapter that shows a list of plain strings, one TextView row each, inflated from
 * the selected-list viewer layout.
 */
package com.taltevo.android.oa.multicheck.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;

import java.util.List;

public class SelectedListViewerAdapter extends RecyclerView.Adapter<SelectedListViewerAdapter.ViewHolder> {

    public Context mContext;
    public List<String> mSelectedList;

    public SelectedListViewerAdapter(Context context, List<String> selectedList) {
        mContext = context;
        mSelectedList = selectedList;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so the RecyclerView shows no rows instead of failing.
        return mSelectedList == null ? 0: mSelectedList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The position is always within getItemCount, so get() only runs when the list is
        // non-null.
        holder.bindData(mSelectedList.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycler_item_selected_list_viewer, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView mTvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
        }

        public void bindData(String data) {
            mTvName.setText(data);
        }
    }
}

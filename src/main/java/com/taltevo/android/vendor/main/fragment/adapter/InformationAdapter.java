/*
 * Shows hot tags as a single-select list in a RecyclerView. mSelectPosition marks the highlighted
 * row, with -1 meaning none. A tap or setSelectPosition changes it and rebinds every row, and a
 * tap also reports the row to the registered OnItemClickListener. setHotTags swaps in a new list
 * and clears the selection.
 */
package com.taltevo.android.vendor.main.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.rest.hotTag.TagDTO;

import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.ViewHolder> {

    /**
     * Must not be null, since getItemCount and onBindViewHolder read it directly. The adapter
     * holds the caller's list rather than a copy.
     */
    public List<TagDTO> mHotTags;

    public Context mContext;
    /**
     * Index of the highlighted row; -1, or any other index outside the list, highlights nothing.
     */
    public int mSelectPosition = -1;

    public InformationAdapter(Context context, List<TagDTO> mHotTags) {
        mContext = context;
        this.mHotTags = mHotTags;
    }

    /**
     * Does not call the click listener. notifyDataSetChanged rebinds all rows, so the old
     * highlight is cleared as well.
     */
    public void setSelectPosition(int position) {
        mSelectPosition = position;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int positon);
    }

    public OnItemClickListener mOnItemClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_item_information, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final  TagDTO tagDTO = mHotTags.get(position);
        holder.tvItemTitle.setText(tagDTO.getName());
        // The selected row gets the selected background and colour 134, and every other row gets
        // the plain background and colour 008, so a reused holder never keeps a stale style.
        if (mSelectPosition == position) {
            holder.llt.setBackgroundResource(R.drawable.forum_tag_bg_selected_icon);
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_134));
        } else {
            holder.llt.setBackgroundResource(R.drawable.forum_tag_bg_icon_2);
            holder.tvItemTitle.setTextColor(ContextCompat.getColor(mContext, R.color.sdk_color_008));
        }

        // The listener captures the position at bind time. This stays correct because every
        // selection change and list swap rebinds all rows.
        holder.llt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is updated and the rows rebound before the listener runs, so the
                // callback already sees the new mSelectPosition. The listener receives the tapped
                // container view.
                mSelectPosition = position;
                notifyDataSetChanged();
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder.llt, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mHotTags.size();
    }

    public void setHotTags(List<TagDTO> tagDTOS) {
        // Clears the selection, since old positions mean nothing in the new list.
        mSelectPosition = -1;
        mHotTags = tagDTOS;
        notifyDataSetChanged();
    }

    /**
     * llt is the tappable background of a row, and tvItemTitle is its label.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public View llt;
        public TextView tvItemTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            llt = itemView.findViewById(R.id.llt_item_title);
            tvItemTitle = (TextView) itemView.findViewById(R.id.tv_item_title);
        }
    }

}

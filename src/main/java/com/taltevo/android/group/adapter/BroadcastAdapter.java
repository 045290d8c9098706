/*
 * Lists broadcasts in a RecyclerView with one load-more footer after the last broadcast, and hands
 * taps and long presses on a row to an optional OnItemClickListener. Each ViewHolder remembers the
 * BroadcastDTO it was last bound to, so its listeners, created once, report the broadcast
 * currently shown. setStopLoadingMore rebinds the list so the footer's loading indicator shows or
 * hides.
 */
package com.taltevo.android.group.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.indicator.IndicatorView;
import com.taltevo.android.utils.DateUtils;
import com.taltevo.rest.group.BroadcastDTO;

import java.util.ArrayList;
import java.util.List;

public class BroadcastAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    /**
     * The constructor stores the caller's list object itself, so the caller's changes appear here
     * once a notify call follows.
     */
    private List<BroadcastDTO> mBroadcastDTOs = new ArrayList<>();
    /**
     * True by default, which keeps the footer indicator hidden until the flag is cleared.
     */
    private boolean isStopLoadingMore = true;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Told of a tap and of a long press on a broadcast's row.
     */
    public interface OnItemClickListener {
        void onItemClick(BroadcastDTO broadcastDTO);

        boolean onItemLongClick(BroadcastDTO broadcastDTO);
    }

    public BroadcastAdapter(List<BroadcastDTO> broadcastDTOs){
        this.mBroadcastDTOs = broadcastDTOs;
    }


    /**
     * A view type other than the two defined ones yields null; getItemViewType only returns those
     * two.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_broadcast, parent, false);
                holder = new ViewHolder(view);
                break;
            case TYPE_FOOTER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    /**
     * The footer sits at position size(), past the end of the list, so only item positions reach
     * mBroadcastDTOs.get.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            BroadcastDTO broadcastDTO = mBroadcastDTOs.get(position);
            ViewHolder viewHolder = (ViewHolder)holder;
            viewHolder.bindView(broadcastDTO);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder itemHolder = (FooterViewHolder) holder;
            itemHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }

    }

    /**
     * With 3 broadcasts the count is 4 and position 3 is the footer; an empty list shows just the
     * footer at position 0.
     */
    @Override
    public int getItemViewType(int position) {
        // 最后一个item设置为footerView
        if (position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        return mBroadcastDTOs.size() + 1;
    }

    public void setStopLoadingMore(boolean stopLoadingMore) {
        isStopLoadingMore = stopLoadingMore;
        notifyDataSetChanged();
    }

    public boolean isStopLoadingMore() {
        return isStopLoadingMore;
    }

    /**
     * May be null; rows then ignore taps and report long presses as not handled.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private IndicatorView progressBar;

        public FooterViewHolder(View itemView) {
            super(itemView);
            progressBar = (IndicatorView) itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            progressBar.setVisibility(visibility);
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mContent;
        TextView mCreateTime;
        TextView mCreator;
        /**
         * Set by bindView; the click listeners read it at tap time instead of capturing a DTO when
         * they are created.
         */
        BroadcastDTO mBroadcastDTO;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(mBroadcastDTO);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returns false when no listener is set, so the long press is not consumed.
                    return mOnItemClickListener != null && mOnItemClickListener.onItemLongClick(mBroadcastDTO);
                }
            });
            mTitle = (TextView) itemView.findViewById(R.id.title);
            mContent = (TextView) itemView.findViewById(R.id.content);
            mCreateTime = (TextView) itemView.findViewById(R.id.create_time);
            mCreator = (TextView) itemView.findViewById(R.id.creator);
        }

        public void bindView (BroadcastDTO dto){
            mBroadcastDTO = dto;
            mTitle.setText(dto.getTitle());
            // The creation time reaches DateUtils as the number from getTime(), together with the
            // view's context.
            mCreateTime.setText(DateUtils.formatTime(dto.getCreateTime().getTime(), mCreateTime.getContext()));
            mCreator.setText(dto.getCreatorName());
            mContent.setText(dto.getContent());
        }

    }


}

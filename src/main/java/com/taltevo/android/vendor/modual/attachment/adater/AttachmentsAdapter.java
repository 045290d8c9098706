/*
 * Shows attachment records in a RecyclerView followed by one extra footer row holding a loading
 * indicator. getItemCount reports one more than the list size, and getItemViewType marks the last
 * position as the footer. onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * either fills an attachment row or shows or hides the footer's indicator. Tapping a row opens the
 * attachment's details through AttachmentUtils. setStopLoadingMore controls the footer and rebinds
 * every row.
 */
package com.taltevo.android.vendor.modual.attachment.adater;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.rest.yellowPage.AttachmentDTO;

import java.util.ArrayList;
import java.util.List;

public class AttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = AttachmentsAdapter.class.getSimpleName();

    private Context mContext;
    private List<AttachmentDTO> mAttachments = new ArrayList<>();

    public AttachmentsAdapter(Context context, List<AttachmentDTO> attachments) {
        mContext = context;
        // The adapter keeps the caller's list itself, replacing the empty list made by the field
        // initializer.
        mAttachments = attachments;
    }

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_ITEM: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_item_attachment, parent, false);
                viewHolder = new ViewHolder(v);
                break;
            }
            case TYPE_FOOTER: {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.recycler_load_more, parent, false);
                viewHolder = new FooterViewHolder(v);
                break;
            }
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 attachments the count is 4, so position 3 is the footer and positions 0
        // to 2 are items; an empty list yields only the footer, at position 0.
        return (position + 1 == getItemCount()) ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The footer is always the last position, so position here is always below the list
            // size.
            viewHolder.bindData(mAttachments.get(position));
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // isStopLoadingMore starts false, so the indicator is visible until
            // setStopLoadingMore(true) is called.
            viewHolder.setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mAttachments.size() + 1;
    }

    /**
     * This is an inner class, so its click listener can reach the adapter's mContext.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivFileType;
        private TextView tvFileName;

        private AttachmentDTO activityAttachmentDTO;
        /**
         * The icon resource is kept so a tap shows the same icon that the row displays.
         */
        private int mAttachmentTypeImageResId;

        public ViewHolder(View itemView) {
            super(itemView);

            ivFileType = (ImageView) itemView.findViewById(R.id.iv_file_type);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            // Field initializers run right after super(), so mildClickListener is already set at
            // this point.
            itemView.setOnClickListener(mildClickListener);
        }

        public void bindData(AttachmentDTO attachmentDTO) {
            // The record is stored on each bind, so after a holder is recycled, a tap reports the
            // item it currently shows.
            this.activityAttachmentDTO = attachmentDTO;

            String filename = attachmentDTO.getName();
            mAttachmentTypeImageResId = AttachmentUtils.getAttachmentTypeImageResId(filename);
            ivFileType.setBackgroundResource(mAttachmentTypeImageResId);
            tvFileName.setText(attachmentDTO.getName());
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                AttachmentUtils.showAttachmentInfo(mContext, activityAttachmentDTO, mAttachmentTypeImageResId);
            }
        };
    }

    private boolean isStopLoadingMore;
    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        // Rebinds every row, which is how the footer picks up the new flag.
        notifyDataSetChanged();
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{
        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        /**
         * Takes a View visibility constant, View.GONE or View.VISIBLE, and applies it unchanged.
         */
        public void setVisibility(int gone) {
            loadingView.setVisibility(gone);
        }
    }
}

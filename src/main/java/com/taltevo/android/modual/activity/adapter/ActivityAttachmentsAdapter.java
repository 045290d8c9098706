/*
 * Backs a RecyclerView that lists activity attachments followed by one extra footer row holding a
 * loading indicator. getItemCount reports one more than the list size, and getItemViewType marks
 * only the last position as the footer. onCreateViewHolder and onBindViewHolder then branch on
 * that type. Tapping an attachment row hands the attachment currently bound to it to
 * ActivityUtils.showAttachmentInfo, and setStopLoadingMore shows or hides the footer's loading
 * view.
 */
package com.taltevo.android.modual.activity.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.modual.activity.ActivityUtils;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.tools.AttachmentUtils;
import com.taltevo.rest.activity.ActivityAttachmentDTO;

import java.util.ArrayList;
import java.util.List;

public class ActivityAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list reference, so rows follow
     * that list's contents.
     */
    private List<ActivityAttachmentDTO> mAttachments = new ArrayList<>();
    /**
     * When true, the footer's loading view is hidden; it is read only in onBindViewHolder.
     */
    private boolean isStopLoadingMore;

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = TYPE_ITEM + 1;

    public ActivityAttachmentsAdapter(Context context, List<ActivityAttachmentDTO> attachments) {
        mContext = context;
        mAttachments = attachments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than the two constants, and getItemViewType only
        // produces those two.
        RecyclerView.ViewHolder vh = null;
        View v;
        switch (viewType) {
            case TYPE_ITEM:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item_activity_attachment, parent, false);
                vh = new ViewHolder(v);
                break;
            case TYPE_FOOTER:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_load_more, parent, false);
                vh = new FooterViewHolder(v);
                break;
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is always the last position. With 3 attachments getItemCount is 4, so
        // positions 0 to 2 are items and position 3 is the footer; an empty list gives only the
        // footer at 0.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bindData(mAttachments.get(position));
        } else if (holder instanceof FooterViewHolder) {
            ((FooterViewHolder) holder).setVisibility(isStopLoadingMore ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so the count is never below 1.
        return mAttachments.size() + 1;
    }

    public void setStopLoadingMore(boolean isStopLoadingMore) {
        this.isStopLoadingMore = isStopLoadingMore;
        // Rebinding every row makes onBindViewHolder apply the new footer visibility.
        notifyDataSetChanged();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivFileType;
        private TextView tvFileName;
        /**
         * Holds the attachment bound last, so a recycled row's click opens the attachment it shows
         * now, not the one it showed first.
         */
        private ActivityAttachmentDTO activityAttachmentDTO;

        public ViewHolder(View itemView) {
            super(itemView);
            ivFileType = (ImageView) itemView.findViewById(R.id.iv_file_type);
            tvFileName = (TextView) itemView.findViewById(R.id.tv_file_name);
            itemView.setOnClickListener(mildClickListener);
        }

        private MildClickListener mildClickListener = new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                ActivityUtils.showAttachmentInfo(mContext, activityAttachmentDTO);
            }
        };

        public void bindData(ActivityAttachmentDTO activityAttachmentDTO) {
            this.activityAttachmentDTO = activityAttachmentDTO;
            // The type icon is chosen from the attachment's file name.
            ivFileType.setBackgroundResource(AttachmentUtils.getAttachmentTypeImageResId(activityAttachmentDTO.getName()));
            tvFileName.setText(activityAttachmentDTO.getName());
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        private View loadingView;

        public FooterViewHolder(View itemView) {
            super(itemView);
            loadingView = itemView.findViewById(R.id.loading_view);
        }

        public void setVisibility(int visibility) {
            loadingView.setVisibility(visibility);
        }
    }
}

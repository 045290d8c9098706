/*
 * Shows attachment images in cells of a fixed size for a RecyclerView. Each cell is an ImageView
 * created with the width and height given at construction, and its image is cropped to fill it.
 * Binding loads the attachment's remote url through Glide, or its local uri while the url is
 * empty. A tap passes the holder's current adapter position to the listener, if one is set.
 * setUrls swaps the list and redraws all rows.
 */
package com.taltevo.android.editor.Adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.taltevo.rest.forum.AttachmentDTO;

import java.util.List;

/**
 * The chosen images of an editor's image field, each a square cell; a tap reports its position.
 */
public class EditImageAdapter extends RecyclerView.Adapter<EditImageAdapter.Holder> {
    /**
     * May be null; getItemCount then reports zero rows, so onBindViewHolder is never called.
     */
    private List<AttachmentDTO> mUrls;
    private final int mWidth;
    private final int mHeight;
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public EditImageAdapter(List<AttachmentDTO> urls, int width, int height) {
        mUrls = urls;
        mWidth = width;
        mHeight = height;
    }

    public void setUrls(List<AttachmentDTO> urls) {
        mUrls = urls;
        // Redraws every row, since no information about which items changed is kept.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Every cell gets the same size; how the cells are arranged is left to the layout manager.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        AttachmentDTO dto = mUrls.get(position);
        // A picked image is shown from its local uri until it has been uploaded.
        String path = !TextUtils.isEmpty(dto.getContentUrl()) ? dto.getContentUrl() : dto.getContentUri();
        // Glide, bound to the view, clears an earlier load into the same ImageView when a holder
        // is reused.
        Glide.with(holder.imageView).load(path).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    // The position is read when the tap happens rather than at bind time, so it
                    // stays correct after items move; it can be NO_POSITION while the row is being
                    // removed.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        Holder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}

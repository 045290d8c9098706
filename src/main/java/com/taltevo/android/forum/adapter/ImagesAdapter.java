/*
 * Shows a list of image URLs in a RecyclerView with one ImageView per URL. Every cell gets the
 * fixed size given at construction, and Glide loads the picture into it. setUrls replaces the
 * whole list and redraws every cell.
 */
package com.taltevo.android.forum.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The images of a post in a grid; height 0 keeps the cells square.
 */
public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.Holder> {
    private final Context mContext;
    private List<String> mUrls;
    private final int mWidth;
    private final int mHeight;

    public ImagesAdapter(Context context, List<String> urls, int width, int height) {
        mContext = context;
        mUrls = urls;
        mWidth = width;
        // A height of 0 or less falls back to the width, so (ctx, urls, 200, 0) gives 200×200
        // cells.
        mHeight = height > 0 ? height : width;
    }

    public void setUrls(List<String> urls) {
        mUrls = urls;
        // The whole list is redrawn because no per-item change is tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows no cells instead of throwing.
        return mUrls == null ? 0 : mUrls.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(mWidth, mHeight));
        // CENTER_CROP fills the fixed cell and trims whatever overflows, so pictures of any shape
        // keep the grid even.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(imageView);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Glide is bound to the adapter's context, so a recycled cell simply gets the new URL
        // loaded over the old picture.
        Glide.with(mContext).load(mUrls.get(position)).into(holder.imageView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        Holder(ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}

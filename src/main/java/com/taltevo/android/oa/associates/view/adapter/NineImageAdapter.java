/*
 * Supplies image views and Glide loads for a grid of at most nine pictures, taken from a
 * MomentDisposeDTO's URL list. The grid asks getCount for the number of cells, createImageView for
 * each cell, and bindImage to load a URL into a cell. Every load uses the same request and
 * transition options given at construction.
 */
package com.taltevo.android.oa.associates.view.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.taltevo.android.oa.associates.bean.MomentDisposeDTO;

import java.util.List;

/**
 * 九宫格图片的数据：最多9张，用Glide加载
 */
public class NineImageAdapter {

    private static final int MAX_COUNT = 9;

    private final Context mContext;
    private final RequestOptions mRequestOptions;
    private final DrawableTransitionOptions mTransitionOptions;
    private final List<String> mUrlList;

    public NineImageAdapter(Context context, RequestOptions requestOptions, DrawableTransitionOptions transitionOptions, MomentDisposeDTO disposeDTO) {
        mContext = context;
        mRequestOptions = requestOptions;
        mTransitionOptions = transitionOptions;
        // Keeps the list obtained at construction, so a later change to the DTO's list reference
        // is not seen here.
        mUrlList = disposeDTO.getPicUrlList();
    }

    public int getCount() {
        // A null list yields 0 cells. Longer lists are capped, so 12 URLs give 9 cells.
        return mUrlList == null ? 0 : Math.min(mUrlList.size(), MAX_COUNT);
    }

    public ImageView createImageView() {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * Expects position to be below getCount(). Otherwise the list lookup throws, or it is a
     * null-list NullPointerException.
     */
    public void bindImage(ImageView imageView, int position) {
        Glide.with(mContext).load(mUrlList.get(position)).apply(mRequestOptions).transition(mTransitionOptions).into(imageView);
    }
}

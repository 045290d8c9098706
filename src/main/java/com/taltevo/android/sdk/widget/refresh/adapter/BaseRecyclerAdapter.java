/*
 * Keeps a private list that refresh replaces and loadMore appends to, each followed by the
 * matching RecyclerView change notification. RecyclerView's create and bind calls are forwarded to
 * two abstract methods. Creation receives the current item listener so that a subclass can hand it
 * to its SmartViewHolder, and binding receives the item at that position together with its view
 * type. Holders keep the listener they were built with, so setOnItemClickListener should be called
 * before any holders are created.
 */
package com.taltevo.android.sdk.widget.refresh.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * RecyclerView adapter over a list that a refresh replaces and a load-more extends. Subclasses
 * create and bind the holders; a click on a row reaches the item listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<SmartViewHolder> {

    /**
     * The adapter owns this list. The constructor and refresh copy elements into it, so later
     * changes to a caller's collection do not show until refresh is called again.
     */
    private final List<T> mList = new ArrayList<>();
    private OnMildItemClickListener mListener;

    public BaseRecyclerAdapter() {
    }

    public BaseRecyclerAdapter(Collection<T> collection) {
        mList.addAll(collection);
    }

    /**
     * Passing the listener on to the SmartViewHolder constructor is what lets a click on the row
     * reach it.
     */
    public abstract SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener mildItemClickListener);

    public abstract void onBindViewHolder(SmartViewHolder holder, T model, int position, int viewType);

    @NonNull
    @Override
    public SmartViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull SmartViewHolder holder, int position) {
        onBindViewHolder(holder, mList.get(position), position, getItemViewType(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * RecyclerView does not call this. It returns 1 whatever getItemViewType reports.
     */
    public int getViewTypeCount() {
        return 1;
    }

    public BaseRecyclerAdapter<T> setOnItemClickListener(OnMildItemClickListener listener) {
        mListener = listener;
        return this;
    }

    public BaseRecyclerAdapter<T> refresh(Collection<T> collection) {
        mList.clear();
        mList.addAll(collection);
        // The old and new lists are not compared, so every visible row is rebound.
        notifyDataSetChanged();
        return this;
    }

    public BaseRecyclerAdapter<T> loadMore(Collection<T> collection) {
        // The old size becomes the first inserted position. For example, 10 items plus 5 new ones
        // notifies positions 10 through 14, and an empty collection notifies a range of length 0.
        int start = mList.size();
        mList.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
        return this;
    }
}

/*
 * Shows header views, then the inner adapter's rows, then footer views, in one list. Each header
 * and footer gets its own view type from a reserved range, so onCreateViewHolder can find its view
 * by index, while inner view types pass through unchanged. Inner positions are shifted by the
 * header count both for the type lookup and for binding. Header and footer holders are never
 * bound.
 */
package com.taltevo.android.comment.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the rows of an inner adapter.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * For example, with 2 headers, 5 rows and 1 footer: position 1 has type 100001, position 7 is
     * footer 0 with type 200000, and position 3 is inner position 1. Inner types must stay below
     * 100000.
     */
    private static final int TYPE_HEADER_BASE = 100000;
    private static final int TYPE_FOOTER_BASE = 200000;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    /**
     * Adding a view does not notify the list; the caller must refresh it.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
    }

    public void addFootView(View view) {
        mFootViews.add(view);
    }

    public void removeAllFooterViews() {
        mFootViews.clear();
    }

    private int getRealItemCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER_BASE + position;
        }
        // This is negative while the position still falls within the inner rows.
        int footer = position - mHeaderViews.size() - getRealItemCount();
        if (footer >= 0) {
            return TYPE_FOOTER_BASE + footer;
        }
        return mInnerAdapter.getItemViewType(position - mHeaderViews.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footer types are tested first because they also pass the header test of being at least
        // 100000.
        if (viewType >= TYPE_FOOTER_BASE) {
            return fixed(mFootViews.get(viewType - TYPE_FOOTER_BASE));
        }
        if (viewType >= TYPE_HEADER_BASE) {
            return fixed(mHeaderViews.get(viewType - TYPE_HEADER_BASE));
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer views are shown as they are, with nothing to bind.
        if (holder instanceof FixedViewHolder) {
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position - mHeaderViews.size());
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getRealItemCount() + mFootViews.size();
    }

    /**
     * A header or footer inflated without a parent has no layout params; it spans the list's width.
     */
    private static RecyclerView.ViewHolder fixed(View view) {
        // A view with existing layout params keeps them.
        if (view.getLayoutParams() == null) {
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FixedViewHolder(view);
    }

    private static class FixedViewHolder extends RecyclerView.ViewHolder {
        FixedViewHolder(View itemView) {
            super(itemView);
            // A view can have only one parent, and RecyclerView throws IllegalStateException when
            // adding a view that already has one. The view is therefore detached from any earlier
            // parent, such as a holder from a previous layout.
            if (itemView.getParent() instanceof ViewGroup) {
                ((ViewGroup) itemView.getParent()).removeView(itemView);
            }
        }
    }
}

/*
 * Builds and drives the comment list UI. It inflates a layout into the given parent, wraps
 * CommentRecycleAdapter in a HeaderAndFooterWrapper, and wires up a LinearLayoutManager and a
 * scroll listener. When commenting is enabled, two footers follow the comments: an empty-state
 * view and a LoadingFooter whose state follows hasMore. Scrolling to the last adapter position
 * asks the OnLoadMoreListener for another page. This is guarded by the isLoading flag, which the
 * caller has to reset with setLoading(false) once the page arrives.
 */
package com.taltevo.android.comment;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.R;
import com.taltevo.android.comment.adapter.CommentRecycleAdapter;
import com.taltevo.android.comment.adapter.HeaderAndFooterWrapper;
import com.taltevo.android.comment.entity.CommentDTOWrapper;
import com.taltevo.android.sdk.widget.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表RecyclerView封装类
 */
public class CommentRecycleViewHolder {
    private RecyclerView recyclerView;
    private CommentRecycleAdapter commentAdapter;

    private HeaderAndFooterWrapper wrapperAdapter;
    private LinearLayoutManager layoutManager;

    private OnLoadMoreListener onLoadMoreListener;

    /**
     * Replaced by setData; until then an empty list.
     */
    private List<CommentDTOWrapper> commentDTOWrappers = new ArrayList<>();
    private int lastVisibleItem;
    private Activity activity;

    private boolean hasMore; // 是否还有后面的数据
    private boolean isLoading;
    private boolean commentEnable;

    private LoadingFooter loadingFooter;

    private View rootView;
    private View emptyView, emptyViewGroup;

    public CommentRecycleViewHolder(Activity activity, ViewGroup parent) {
        this(activity, parent, true);
    }

    public CommentRecycleViewHolder(Activity activity, ViewGroup parent, boolean commentEnable) {
        // Inflated with attachToRoot true, so the layout is added to parent here.
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.comment_recycle_view_holder_layout, parent, true);
        this.activity = activity;
        this.commentEnable = commentEnable;
        init();
    }

    private void init() {
        emptyViewGroup = LayoutInflater.from(activity).inflate(R.layout.comment_list_empty_layout, null);
        emptyView = emptyViewGroup.findViewById(R.id.empty_comment_container);

        loadingFooter = new LoadingFooter(activity);
        // Starts with the footer in Loading state and the empty view hidden.
        setHasMore(true);

        commentAdapter = new CommentRecycleAdapter(activity);
        wrapperAdapter = new HeaderAndFooterWrapper(commentAdapter);
        // Without commenting, no footers are added, so neither the empty view nor the load-more
        // footer appears.
        if (commentEnable) {
            wrapperAdapter.addFootView(emptyViewGroup);
            wrapperAdapter.addFootView(loadingFooter.getView());
        }

        layoutManager = new LinearLayoutManager(activity);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(recyclerScrollListener);
        recyclerView.setAdapter(wrapperAdapter);
        if (recyclerView.getRecycledViewPool() != null) {
            // Allows up to 10 recycled views of view type 0 in the pool.
            recyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        }

        setData(commentDTOWrappers);
    }

    /**
     * 滚动至列表的顶部
     */
    public void smoothScrollToTop() {
        recyclerView.smoothScrollToPosition(0);
    }

    /**
     * 加入顶部View
     * @param view
     */
    public void addHeaderView(View view) {
        if (view != null) {
            wrapperAdapter.addHeaderView(view);
            notifyDataSetChanged();
        }
    }

    /**
     * 输入数据
     * @param list
     */
    public void setData(List<CommentDTOWrapper> list) {
        // Keeps the caller's list instance, so later changes to it show after
        // notifyDataSetChanged, and setCommentEnable(false) clears that same list.
        commentDTOWrappers = list;
        commentAdapter.setData(commentDTOWrappers);
        notifyDataSetChanged();
    }

    /**
     * 刷新UI
     */
    public void notifyDataSetChanged() {
        wrapperAdapter.notifyDataSetChanged();
    }

    /**
     * 是否还有更多数据可以分页加载
     * @param hasMore
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;

        // Any hasMore change hides the empty view.
        emptyView.setVisibility(View.GONE);

        if (hasMore) {
            loadingFooter.setState(LoadingFooter.State.Loading);
        } else {
            loadingFooter.setTheEndHint("已经到底了");
            loadingFooter.setState(LoadingFooter.State.TheEnd);
        }
    }

    /**
     * 展示空视图，表示评论为空
     * @param showEmptyView
     */
    public void showEmptyView(boolean showEmptyView) {
        loadingFooter.setState(LoadingFooter.State.Idle);
        if (showEmptyView) {
            // Showing the empty view also sets hasMore false with a blank end hint, so load-more
            // stays off until setHasMore(true).
            hasMore = false;
            loadingFooter.setTheEndHint("");
            loadingFooter.setState(LoadingFooter.State.TheEnd);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // Restores the footer from the current hasMore, which stays false after an earlier
            // showEmptyView(true).
            setHasMore(hasMore);
        }
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        commentAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        commentAdapter.setOnItemLongClickListener(onItemLongClickListener);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        recyclerView.addOnScrollListener(onScrollListener);
    }

    /**
     * 滚动时触发分页加载
     */
    private RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Load-more is checked only while nested scrolling is enabled.
            if (recyclerView.isNestedScrollingEnabled()) {
                onLoadMore();// 分页加载
            }
        }
    };

    /**
     * 分页加载评论列表
     */
    public void onLoadMore() {
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        // The last visible position must be the adapter's final one, headers and footers included;
        // with 10 comments, 1 header and 2 footers that is position 12 of 13. It also needs at
        // least one real comment, hasMore, a listener and no load in progress.
        if (lastVisibleItem + 1 == wrapperAdapter.getItemCount()
                && getRealItemCount() > 0
                && hasMore
                && onLoadMoreListener != null && !isLoading) {
            // Set before the callback so further scroll events do not request the same page again.
            setLoading(true);
            onLoadMoreListener.onLoadMore();
        }
    }

    public View getLastVisibleItemView() {
        lastVisibleItem = layoutManager.findLastVisibleItemPosition();
        return layoutManager.findViewByPosition(lastVisibleItem);
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        recyclerView.setNestedScrollingEnabled(enabled);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Counts comments only, without headers or footers.
     */
    public int getRealItemCount() {
        return commentAdapter == null ? 0 : commentAdapter.getItemCount();
    }

    public void setCommentEnable(boolean commentEnable) {
        this.commentEnable = commentEnable;
        // Footers are removed before being re-added, so enabling twice does not duplicate them.
        wrapperAdapter.removeAllFooterViews();
        if (commentEnable) {
            wrapperAdapter.addFootView(emptyViewGroup);
            wrapperAdapter.addFootView(loadingFooter.getView());

        } else {
            commentDTOWrappers.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}

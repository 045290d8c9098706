/*
 * Demo screen for a refresh layout over a divided vertical list whose rows alternate between two
 * styles. The adapter starts empty. autoRefresh at the end of initView triggers the refresh
 * listener, and after 3000 ms that listener fills the first page of 20 items. Load-more appends
 * another 20 after the same delay until the count reaches 60, then marks no more data. mAdapter is
 * shared by both delayed callbacks and is assigned before either can run.
 */
package com.taltevo.android.developer.uidebug.smartrefresh;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.RefreshConstant;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SmartRefreshLightDemoFragment extends BaseFragment {
    /**
     * Holds Void items, so models are always null and each row's text depends only on its
     * position.
     */
    public BaseRecyclerAdapter<Void> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_refresh_light_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("浅色下拉上滑加载");

        initView(view);
    }

    private void initView(View rootView) {
        // The view with this id must implement RefreshLayout or the cast throws.
        final RefreshLayout smartRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        // After a 3000 ms delay on the layout view's handler, replaces the adapter contents with a
        // new 20-item page and closes the refresh header. This same path supplies the screen's
        // first data.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.refresh(initData());
                        refreshLayout.finishRefresh();
                        // 重置是为了再次加载更多
                        refreshLayout.resetNoMoreData();
                    }
                }, 3000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMore(initData());
                        // With 20-item pages the sequence is 20 after refresh, then 40 and 60, so
                        // the second load-more reaches the limit and disables further loading
                        // until the next refresh.
                        if (mAdapter.getItemCount() >= 60) {
                            Toast.makeText(refreshLayout.getLayout().getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 3000);
            }
        });

        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between rows along the vertical orientation used by the layout manager.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The no-argument constructor leaves the list empty; rows appear only once the automatic
        // refresh at the end of initView completes.
        mAdapter = new BaseRecyclerAdapter<Void>() {

            @Override
            public int getItemViewType(int position) {
                // Alternates styles by position parity, e.g. position 0 gives style 0 and position
                // 3 gives style 1.
                if (position%2 == 0) {
                    return 0; // ITEM_STYLE_0
                } else {
                    return 1; // ITEM_STYLE_1
                }
            }

            public static final int ITEM_STYLE_0 = 0;
            public static final int ITEM_STYLE_1 = 1;

            @Override
            public int getViewTypeCount() {
                // Kept in step with the two values produced by getItemViewType.
                return 2;
            }

            @Override
            public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener onMildItemClickListener) {
                switch (viewType) {
                    case ITEM_STYLE_0:
                        return new SmartViewHolder(
                                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh1, parent, false),
                                onMildItemClickListener);
                    case ITEM_STYLE_1:
                        return new SmartViewHolder(
                                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh2, parent, false),
                                onMildItemClickListener);
                }
                // Only reached for an unknown view type, which getItemViewType never produces.
                return null;
            }

            @Override
            public void onBindViewHolder(SmartViewHolder holder, Void model, int position, int viewType) {
                // Style 0 and style 1 rows inflate different layouts but both bind the same
                // tv_text id, with a prefix naming the style.
                switch (viewType) {
                    case ITEM_STYLE_0:
                        holder.text(R.id.tv_text, "style 0: 这是第" + position + "个数据");
                        break;
                    case ITEM_STYLE_1:
                        holder.text(R.id.tv_text, "style 1: 这是第" + position + "个数据");
                        break;
                }
            }
        };
        mAdapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getContext(), "这是第" + position + "个数据", Toast.LENGTH_SHORT).show();
            }
        });

        recyclerView.setAdapter(mAdapter);

        // Starts a refresh in code with no delay so the screen loads its first page without a user
        // pull. The refresh listener must already be registered at this point for the data to
        // arrive.
        smartRefreshLayout.autoRefresh(0, RefreshConstant.ANIM_DURATION_SHORT, 1.0f, false);
    }

    private Collection<Void> initData() {
        // Returns a new fixed-size list of 20 nulls per call. Its size is the page size that the
        // 60-item limit is counted against.
        List<Void> list = Arrays.asList(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null
        );
        return list;
    }

}

/*
 * Demo screen for a refresh layout wrapped around a bottom-anchored RecyclerView whose rows
 * alternate between two chat-bubble layouts. The adapter starts with 15 placeholder items. A
 * pull-to-refresh replaces them with a fresh 15 after a 3000 ms delay. A load-more appends 15
 * after the same delay until the count reaches 60. Both listeners reach the adapter through
 * mAdapter, which is assigned after they are registered; it is set by the time any delayed
 * callback runs.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.sdk.widget.refresh.adapter.BaseRecyclerAdapter;
import com.taltevo.android.sdk.widget.refresh.adapter.SmartViewHolder;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class SmartRefreshLightChatDemoFragment extends BaseFragment {
    /**
     * Items are Void, so every bound model is null and only the item count matters; row text is
     * built from the position alone.
     */
    public BaseRecyclerAdapter<Void> mAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_refresh_light_chat_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle("浅色聊天");

        initView(view);
    }

    private void initView(View rootView) {
        // The layout is used only through the RefreshLayout type; the view with this id must implement it or
        // the cast throws.
        final RefreshLayout smartRefreshLayout = (RefreshLayout) rootView.findViewById(R.id.smart_refresh_layout);
        // The delayed Runnable runs on the layout view's handler. It swaps in a new 15-item list
        // and ends the refresh animation, and after that load-more can run again.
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
                        // The count is checked after loadMore has appended. Starting from 15,
                        // loads give 30, 45, then 60, so the third load after a refresh shows the
                        // toast and switches the footer to its no-more-data state.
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
        // reverseLayout is true, so position 0 is laid out at the bottom and higher positions
        // stack upward, as in a chat window.
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(llm);

        // Passing initData to the constructor shows 15 rows at once; nothing starts a refresh when
        // the screen opens.
        mAdapter = new BaseRecyclerAdapter<Void>(initData()) {

            @Override
            public int getItemViewType(int position) {
                // Even positions use style 0 and odd positions use style 1, e.g. position 4 gives
                // 0 and position 7 gives 1, so the two bubble layouts alternate.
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
                // Must equal the number of distinct values getItemViewType returns, here 0 and 1.
                return 2;
            }

            @Override
            public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener onMildItemClickListener) {
                switch (viewType) {
                    case ITEM_STYLE_0:
                        return new SmartViewHolder(
                                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh_chat1, parent, false),
                                onMildItemClickListener);
                    case ITEM_STYLE_1:
                        return new SmartViewHolder(
                                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh_chat2, parent, false),
                                onMildItemClickListener);
                }
                // Reached only for a view type other than ITEM_STYLE_0 or ITEM_STYLE_1, which
                // getItemViewType never returns.
                return null;
            }

            @Override
            public void onBindViewHolder(SmartViewHolder holder, Void model, int position, int viewType) {
                // The number shown is the adapter position, so after a refresh the numbering
                // restarts at 0.
                switch (viewType) {
                    case ITEM_STYLE_0:
                        holder.text(R.id.tv_text, "你好，这是聊天消息 " + position);
                        break;
                    case ITEM_STYLE_1:
                        holder.text(R.id.tv_text, "拒绝和你说话 " + position);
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
    }

    private Collection<Void> initData() {
        // Each call builds a new fixed-size list of 15 nulls. The list's size sets the page size
        // used by refresh and load-more.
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
                null
        );
        return list;
    }

}

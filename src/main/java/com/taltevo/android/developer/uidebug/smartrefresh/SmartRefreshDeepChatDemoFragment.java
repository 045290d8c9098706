/*
 * Dark-styled chat demo built on a SmartRefresh RefreshLayout and a reverse-ordered RecyclerView.
 * initView gives the adapter 15 placeholder items and alternates two row layouts by position
 * parity. It also wires pull-to-refresh and load-more listeners, each of which waits 3000 ms on
 * the layout's view before changing the data. The refresh listener passes a fresh batch of 15 to
 * the adapter's refresh and turns load-more back on. The load-more listener adds a batch and stops
 * further loading once the adapter holds 60 or more items.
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

public class SmartRefreshDeepChatDemoFragment extends BaseFragment {

    /**
     * Built in initView and used by both delayed listeners.
     */
    public BaseRecyclerAdapter<Void> mAdapter;

    /**
     * Items carry no data; the list only fixes the row count at 15, and each row is labelled from
     * its position. Arrays.asList returns a new fixed-size list on every call.
     */
    private Collection<Void> initData() {
        return Arrays.asList(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    private void initView(View view) {
        RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // postDelayed on the layout's view simulates a 3000 ms fetch on the main thread;
                // finishRefresh comes after the data change so the header closes on the new rows.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.refresh(initData());
                        refreshLayout.finishRefresh();
                        // Clears the no-more-data state left by an earlier load-more, so loading
                        // can resume after a refresh.
                        refreshLayout.resetNoMoreData();
                    }
                }, 3000);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.loadMore(initData());
                        // Checked after the batch is added. With 15 initial items and 15 per load,
                        // 30 and 45 keep loading open, and the third load reaches 60 and ends with
                        // finishLoadMoreWithNoMoreData.
                        if (mAdapter.getItemCount() >= 60) {
                            // This runs 3 s after the gesture, when the fragment may be detached
                            // and getContext can return null; the toast is skipped then, but the
                            // layout is still finished.
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                            }
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 3000);
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The third argument, reverseLayout true, draws position 0 at the bottom, which gives the
        // chat-style bottom-up order.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true));

        // The initial 15 items go to the constructor, so the list is filled without waiting for a
        // refresh.
        mAdapter = new BaseRecyclerAdapter<Void>(initData()) {
            public static final int ITEM_STYLE_0 = 0;
            public static final int ITEM_STYLE_1 = 1;

            // Even positions get style 0 and odd ones style 1; for example, position 4 is style 0
            // and position 5 is style 1, so rows alternate between the two chat layouts.
            @Override
            public int getItemViewType(int position) {
                if (position % 2 == 0) {
                    return ITEM_STYLE_0;
                } else {
                    return ITEM_STYLE_1;
                }
            }

            @Override
            public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener mildItemClickListener) {
                // Only 0 and 1 arrive here because getItemViewType returns nothing else; each
                // inflates its own row layout and passes the click listener to the holder.
                switch (viewType) {
                    case ITEM_STYLE_0:
                        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh_chat1, parent, false), mildItemClickListener);
                    case ITEM_STYLE_1:
                        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh_chat2, parent, false), mildItemClickListener);
                    default:
                        return null;
                }
            }

            @Override
            public void onBindViewHolder(SmartViewHolder holder, Void item, int position, int viewType) {
                // The item is always null, so the text is built from the position alone.
                switch (viewType) {
                    case ITEM_STYLE_0:
                        holder.text(R.id.tv_text, "你好，这是聊天消息 " + position);
                        break;
                    case ITEM_STYLE_1:
                        holder.text(R.id.tv_text, "拒绝和你说话 " + position);
                        break;
                }
            }

            @Override
            public int getViewTypeCount() {
                // Matches the two values getItemViewType can return.
                return 2;
            }
        };
        mAdapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(SmartRefreshDeepChatDemoFragment.this.getContext(), "这是第" + position + "个数据", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_refresh_deep_chat_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("深色聊天");
        initView(view);
    }
}

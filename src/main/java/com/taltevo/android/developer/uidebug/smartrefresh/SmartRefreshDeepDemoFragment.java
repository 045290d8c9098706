/*
 * Dark-styled list demo with the same refresh and load-more wiring as the chat demo, but in
 * top-down order with divider lines. The adapter starts empty, and at the end of initView
 * autoRefresh fires the refresh listener at once, so the first 20 placeholder rows appear after
 * the 3000 ms delay. Each later refresh passes a new batch of 20 to the adapter and turns
 * load-more back on. Each load-more adds 20 until the count reaches 60.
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

public class SmartRefreshDeepDemoFragment extends BaseFragment {

    /**
     * Assigned in initView before autoRefresh, since the refresh runnable reads it.
     */
    public BaseRecyclerAdapter<Void> mAdapter;

    /**
     * Twenty null items; only the count matters, because rows are labelled by position.
     */
    private Collection<Void> initData() {
        return Arrays.asList(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    private void initView(View view) {
        RefreshLayout refreshLayout = (RefreshLayout) view.findViewById(R.id.smart_refresh_layout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // The 3000 ms delay on the layout's view stands in for a fetch; finishRefresh then
                // closes the header and resetNoMoreData reopens loading after an earlier end.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mAdapter.refresh(initData());
                        refreshLayout.finishRefresh();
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
                        // With 20 per batch, the count is 20 after the first refresh, then 40 and
                        // 60. The second load-more reaches 60 and ends with no more data, while 40
                        // only finishes that load.
                        if (mAdapter.getItemCount() >= 60) {
                            // The toast takes its context from the refresh layout's view, which
                            // the posted runnable holds, not from the fragment.
                            Toast.makeText(refreshLayout.getLayout().getContext(), "数据全部加载完毕", Toast.LENGTH_SHORT).show();
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }, 3000);
            }
        });

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // This LinearLayoutManager constructor gives a vertical, non-reversed list, so position 0
        // is at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider line between vertically stacked rows.
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // No initial data, unlike the chat demo; the list stays empty until the automatic refresh
        // completes.
        mAdapter = new BaseRecyclerAdapter<Void>() {
            public static final int ITEM_STYLE_0 = 0;
            public static final int ITEM_STYLE_1 = 1;

            @Override
            public int getItemViewType(int position) {
                // Parity picks the style: position 0 is style 0, position 1 is style 1, position 2
                // is style 0 again.
                if (position % 2 == 0) {
                    return ITEM_STYLE_0;
                } else {
                    return ITEM_STYLE_1;
                }
            }

            @Override
            public SmartViewHolder onCreateViewHolder(ViewGroup parent, int viewType, OnMildItemClickListener mildItemClickListener) {
                // Only 0 or 1 arrive, from getItemViewType; each maps to one row layout.
                switch (viewType) {
                    case ITEM_STYLE_0:
                        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh1, parent, false), mildItemClickListener);
                    case ITEM_STYLE_1:
                        return new SmartViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_smart_refresh2, parent, false), mildItemClickListener);
                    default:
                        return null;
                }
            }

            @Override
            public void onBindViewHolder(SmartViewHolder holder, Void item, int position, int viewType) {
                // The item is always null, so the label is built from the style and the position.
                switch (viewType) {
                    case ITEM_STYLE_0:
                        holder.text(R.id.tv_text, "style 0: 这是第" + position + "个数据");
                        break;
                    case ITEM_STYLE_1:
                        holder.text(R.id.tv_text, "style 1: 这是第" + position + "个数据");
                        break;
                }
            }

            @Override
            public int getViewTypeCount() {
                return 2;
            }
        };
        mAdapter.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(SmartRefreshDeepDemoFragment.this.getContext(), "这是第" + position + "个数据", Toast.LENGTH_SHORT).show();
            }
        });
        recyclerView.setAdapter(mAdapter);

        // A 0 delay starts the refresh at once, and the last argument false means it is not
        // animation-only, so the OnRefreshListener is called and loads the first batch. This line
        // comes after setAdapter, so mAdapter exists by the time the runnable fires.
        refreshLayout.autoRefresh(0, RefreshConstant.ANIM_DURATION_SHORT, 1f, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_smart_refresh_deep_demo, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("深色下拉上滑加载");
        initView(view);
    }
}

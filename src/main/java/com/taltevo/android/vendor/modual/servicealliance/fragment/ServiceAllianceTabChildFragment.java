/*
 * Shows one tab of service alliance entries in a swipe-refreshable RecyclerView, choosing a list
 * or image adapter from the display mode passed in the arguments. Data loads lazily, once the view
 * exists and the tab is visible. A refresh resets the page anchor and fetches the first page, and
 * scrolling to the end fetches the next page with the stored anchor. ServiceAllianceHandler sends
 * each request and reports back, and onRequestComplete merges the results into the list given to
 * the adapter. The flags isLoading and isLoadData are shared between the scroll listener, the
 * handler callbacks and the lazy-load checks to prevent duplicate requests and repeat first loads.
 */
package com.taltevo.android.vendor.modual.servicealliance.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.servicealliance.ServiceAllianceHandler;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceImageAdapter;
import com.taltevo.android.vendor.modual.servicealliance.adapter.ServiceAllianceListAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.yellowPage.GetServiceAllianceEnterpriseListCommand;
import com.taltevo.rest.yellowPage.ListServiceAllianceEnterpriseRestResponse;
import com.taltevo.rest.yellowPage.ServiceAllianceCategoryDisplayMode;
import com.taltevo.rest.yellowPage.ServiceAllianceDTO;
import com.taltevo.rest.yellowPage.ServiceAllianceListResponse;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ServiceAllianceTabChildFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Argument keys read by parseArguments; callers put values under these keys in the Bundle
     * passed to newInstance.
     */
    public static final String KEY_PARENT_ID = "key_parent_id";
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_TYPE = "key_type";
    public static final String KEY_IS_ENABLE_REFRESH = "key_is_enable_refresh";
    public static final String KEY_DISPLAY_MODE = "key_display_mode";
    public static final String KEY_IS_SHOW_FIRST_PADDING_TOP = "key_is_show_padding_top";

    private static final String TAG = ServiceAllianceTabChildFragment.class.getSimpleName();

    private View view;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private LinearLayout mEmptyContainer;
    private ServiceAllianceHandler mHandler;
    private TextView mTvHint;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Adapter position of the last visible row, updated on every scroll and compared with the item
     * count to detect reaching the end.
     */
    private int lastVisibleItem;
    /**
     * Anchor for the next page from the last response; null means the next request fetches the
     * first page.
     */
    private Long mPageAnchor;
    /**
     * Set after the first load completes or fails, so that later visibility changes do not trigger
     * another automatic load.
     */
    private boolean isLoadData;
    /**
     * Set once onCreateView has run, so setUserVisibleHint only loads when the views exist.
     */
    private boolean isCreateView;
    private boolean isEnableRefresh = true;
    private boolean isShowFirstPaddingTop = true;

    private long parentId;
    private long categoryId;
    private long type;
    private byte displayMode;
    private ServiceAllianceCategoryDisplayMode mMode;

    /**
     * Entries loaded so far, passed to the adapter constructor; the item click handler reads it by
     * layout position, so it must stay in adapter order.
     */
    private List<ServiceAllianceDTO> dtos = new ArrayList<>();
    /**
     * True while a page request is in flight; blocks further load-more requests until the handler
     * reports completion, error, DONE or QUIT.
     */
    private boolean isLoading = false;

    public static Fragment newInstance(Bundle args) {
        Fragment fragment = new ServiceAllianceTabChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseArguments dereferences getArguments() directly, so the fragment must be created
        // with a non-null Bundle, as newInstance does.
        parseArguments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can change before the view is created; in that case onActivityCreated
        // performs the load instead.
        if (isVisibleToUser && isCreateView) {
            lazyLoad();
        }
    }

    private void lazyLoad() {
        if (!isLoadData) {
            loadData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so recreating the view after the fragment returns from the
        // back stack reuses the same widgets, adapter and listeners instead of building new ones.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_service_alliance_list, container, false);
            initView(view);
            initListener();
            initHandler();
        }
        isCreateView = true;
        return view;
    }

    private void initHandler() {
        // Handler callbacks run for both first-page and next-page requests, so each one clears
        // isLoading and stops the refresh spinner.
        mHandler = new ServiceAllianceHandler(getActivity()) {
            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
                boolean handle = false;
                isLoading = false;
                // Marked as loaded even on failure; a retry then comes only from the hint click or
                // a manual refresh.
                isLoadData = true;

                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                // An item count of at most one is treated as having no entries, so the retry hint
                // replaces the empty view only when nothing is shown; a failed next-page load
                // leaves the existing rows as they are.
                if (null != mAdapter && mAdapter.getItemCount() <= 1) {
                    handle = true;
                    mTvHint.setText(R.string.activity_shots_loading_failed);
                    mTvHint.setOnClickListener(new MildClickListener() {
                        @Override
                        public void onMildClick(View v) {
                            loadData();
                        }
                    });
                }
                // Returns true only when the retry hint was shown.
                return handle;
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                ServiceAllianceTabChildFragment.this.onRequestComplete(request, response);
            }

            @Override
            public void call(Request request) {
                // Requests are passed to the inherited executeRequest, which binds them to this
                // fragment.
                ServiceAllianceTabChildFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case DONE:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case QUIT:
                        isLoading = false;
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        // QUIT follows the same rule as onError: show a tappable retry hint only
                        // when no entries are displayed.
                        if (mAdapter.getItemCount() <= 1) {
                            mTvHint.setText(R.string.activity_shots_loading_failed);
                            mTvHint.setOnClickListener(new MildClickListener() {
                                @Override
                                public void onMildClick(View v) {
                                    loadData();
                                }
                            });
                        }
                        break;
                }
            }
        };
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the tab was already visible before the view was created and
        // setUserVisibleHint skipped the load.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private void parseArguments() {
        Bundle args = getArguments();
        parentId = args.getLong(KEY_PARENT_ID, 0);
        categoryId = args.getLong(KEY_CATEGORY_ID, 0);
        type = args.getLong(KEY_TYPE, 0);
        isEnableRefresh = args.getBoolean(KEY_IS_ENABLE_REFRESH, true);
        isShowFirstPaddingTop = args.getBoolean(KEY_IS_SHOW_FIRST_PADDING_TOP, true);
        // Display mode defaults to the LIST code, so a Bundle without this key produces a list
        // adapter.
        displayMode = args.getByte(KEY_DISPLAY_MODE, ServiceAllianceCategoryDisplayMode.LIST.getCode());
    }

    private void initView(View rootView) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.sdk_color_theme);
        mSwipeRefreshLayout.setEnabled(isEnableRefresh);

        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // The top padding is removed when the caller disables it, for example when this tab sits
        // directly under other content.
        int paddingTop = (int)  (isShowFirstPaddingTop ? getResources().getDimensionPixelSize(R.dimen.margin_small) : 0);
        mRecyclerView.setPadding(0, paddingTop, 0, 0);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        // Default decoration is a transparent divider; IMAGE_APPLY keeps it and only sets its
        // height, which leaves blank space between cards.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1, new ColorDrawable(0x00000000));

        if (displayMode != 0) {
            mMode = ServiceAllianceCategoryDisplayMode.fromCode(displayMode);
            // Unknown codes (fromCode returns null) fall back to LIST instead of leaving the
            // switch without a case.
            mMode = mMode == null ? ServiceAllianceCategoryDisplayMode.LIST : mMode;
            switch (mMode) {
                case LIST:
                    decoration = new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin_xl));
                    decoration.setHeight(1);
                    mAdapter = new ServiceAllianceListAdapter(dtos);
                    break;
                case IMAGE:
                    decoration = new DividerItemDecoration(getContext(), 1, ContextCompat.getDrawable(getContext(), R.drawable.layer_list_divider_with_margin));
                    decoration.setHeight(1);
                    mAdapter = new ServiceAllianceImageAdapter(getActivity() ,dtos, type);
                    ServiceAllianceImageAdapter adapter = (ServiceAllianceImageAdapter) mAdapter;
                    // IMAGE and IMAGE_APPLY share one adapter class and differ only in this button
                    // flag and in their divider.
                    adapter.setIsShowButton(false);
                    break;
                case IMAGE_APPLY:
                    decoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.divider_module_default));
                    mAdapter = new ServiceAllianceImageAdapter(getActivity(), dtos, type);
                    ServiceAllianceImageAdapter applyAdapter = (ServiceAllianceImageAdapter) mAdapter;
                    applyAdapter.setIsShowButton(true);
                    break;
            }
        }

        mRecyclerView.addItemDecoration(decoration);
        mRecyclerView.setAdapter(mAdapter);

        mEmptyContainer = (LinearLayout) rootView.findViewById(R.id.layout_empty);
        mTvHint = (TextView) rootView.findViewById(R.id.tv_hint);
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);

        // Row clicks that open the detail screen are attached only outside the two image modes.
        if (mMode != ServiceAllianceCategoryDisplayMode.IMAGE_APPLY && mMode != ServiceAllianceCategoryDisplayMode.IMAGE) {
            mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
                @Override
                public void onItemClick(RecyclerView.ViewHolder vh) {
                    int postion = vh.getLayoutPosition();
                    ServiceAllianceDTO dto = dtos.get(postion);
                    // The entry is sent to the detail screen as JSON, together with the tab's
                    // type.
                    String json = GsonHelper.toJson(dto);
                    ServiceAllianceDetailFragment.actionActivity(getContext(), json, type);
                }

                @Override
                public void onItemLongClick(RecyclerView.ViewHolder vh) {

                }
            });
        }

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Load-more fires only when scrolling stops with the last adapter position visible
                // and no request pending; e.g. with 21 items, lastVisibleItem must be 20.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount() && !isLoading) {
                    if (mAdapter instanceof ServiceAllianceListAdapter) {
                        if (!((ServiceAllianceListAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            // Sends the stored mPageAnchor, so onRequestComplete sees a non-null
                            // anchor and appends instead of clearing.
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
                    } else {
                        // Every adapter other than the list adapter is cast to the image adapter
                        // here, matching the two adapter types created in initView.
                        if (!((ServiceAllianceImageAdapter) mAdapter).isStopLoadingMore()) {
                            isLoading = true;
                            mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded here because onScrollStateChanged has no position information of its
                // own.
                lastVisibleItem = mLinearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadData() {
        // Posted so the spinner is started after the SwipeRefreshLayout has been laid out;
        // onRefresh then performs the actual request.
        mSwipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called both by pull-to-refresh and by loadData; the request waits 500 ms, then starts
        // again from the first page.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the anchor makes this a first-page request, which makes
                // onRequestComplete clear the old entries.
                mPageAnchor = null;
                mHandler.getServiceAllianceEnterpriseList(CommunityHelper.getCommunityId(), "community", parentId, categoryId, type, mPageAnchor, null);
            }
        }, 500);

    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListServiceAllianceEnterpriseRestResponse restResponse = (ListServiceAllianceEnterpriseRestResponse) response;
        ServiceAllianceListResponse innerResponse = restResponse.getResponse();
        // The anchor is taken from the command that was sent, not from the response, to tell a
        // first page (null) from a next page. Example: first request with null clears dtos, adds
        // 20 entries and stores anchor 42; the next scroll sends 42, and its results are appended.
        Long pageAnchor = ((GetServiceAllianceEnterpriseListCommand) request.getCommand()).getNextPageAnchor();
        if (pageAnchor == null) {
            dtos.clear();
        }
        if (innerResponse != null) {
            // A null next anchor from the server means no more pages, which the adapter's
            // stop-loading flag records.
            mPageAnchor = innerResponse.getNextPageAnchor();
            if (CollectionUtils.isNotEmpty(innerResponse.getDtos())) {
                dtos.addAll(innerResponse.getDtos());
            }

            if (mAdapter instanceof ServiceAllianceListAdapter) {
                ((ServiceAllianceListAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            } else {
                ((ServiceAllianceImageAdapter) mAdapter).setStopLoadingMore(mPageAnchor == null);
            }
        }

        // The empty view is shown only after a first-page load that left a count of one; a next
        // page that adds nothing leaves the view as it is.
        if (pageAnchor == null && mAdapter.getItemCount() == 1) {
            mEmptyContainer.setVisibility(View.VISIBLE);
            // Replaces any earlier retry text with a fixed empty-state message.
            mTvHint.setText("暂无数据~");
        } else if (mAdapter.getItemCount() > 1) {
            mEmptyContainer.setVisibility(View.GONE);
        }
        isLoading = false;
        // Both flags are cleared here as well as in onStateChanged, so the order in which the
        // callbacks arrive does not matter.
        isLoadData = true;
    }

}

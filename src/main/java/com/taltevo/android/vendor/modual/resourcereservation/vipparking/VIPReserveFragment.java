/*
 * Shows a paged list of rental orders for one parking lot and resource type, with pull-to-refresh,
 * load-more while scrolling, and a Progress overlay for the loading, empty, error and
 * network-blocked states. onCreateView builds the list and adapter, and onActivityCreated then
 * creates the ResourceReserveHandler and makes the first request, so the handler's callbacks
 * always find views in place. mNextPageAnchor drives paging: null asks for the first page, whose
 * result replaces the list, and a value asks for the next page, whose result is appended. Refresh
 * events and pull-to-refresh reset it to null; tapping an order opens its detail screen.
 */
package com.taltevo.android.vendor.modual.resourcereservation.vipparking;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.VIPReserveAdapter;
import com.taltevo.android.vendor.modual.resourcereservation.event.RefreshVIPOrderEvent;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.ListRentalOrdersCommand;
import com.taltevo.rest.rentalv2.ListRentalOrdersResponse;
import com.taltevo.rest.rentalv2.ListRentalOrdersRestResponse;
import com.taltevo.rest.rentalv2.RentalBriefOrderDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPReserveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, Progress.Callback {

    private ResourceReserveHandler mHandler;

    private FrameLayout mRootContainer;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ListView mListView;

    private LoadingFooter mLoadingFooter;
    private VIPReserveAdapter mAdapter;
    private List<RentalBriefOrderDTO> mOrders = new ArrayList<>();
    /**
     * Stays null when the argument is missing and is passed to the request unchanged.
     */
    private Long mRentalSiteId = null;
    private Long mResourceTypeId = null;
    /**
     * Updated from each non-empty response; null makes the next request load the first page.
     */
    private Long mNextPageAnchor;
    /**
     * Set by a touch scroll and cleared when the list goes idle, so load-more only fires after the
     * user drags and not on layout passes while the list fills.
     */
    private boolean isUserOperation;
    private String mVIPParkingUrl;
    private Progress mProgress;

    public static VIPReserveFragment newInstance(long parkingLotId, long resourceTypeId, String vipParkingUrl) {
        VIPReserveFragment fragment = new VIPReserveFragment();
        Bundle args = new Bundle();
        args.putLong("parking_lot_id", parkingLotId);
        args.putLong("key_resource_type_id", resourceTypeId);
        args.putString("vip_parking_url", vipParkingUrl);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because onCreateView also registers, and EventBus rejects a second registration
        // of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The URL is read back from the arguments, and so are the parking lot and resource type
        // IDs where newInstance stored them. The request uses mRentalSiteId and mResourceTypeId.
        mVIPParkingUrl = getArguments().getString("vip_parking_url");
        if (getArguments().containsKey("parking_lot_id")) {
            mRentalSiteId = getArguments().getLong("parking_lot_id");
        }
        if (getArguments().containsKey("key_resource_type_id")) {
            mResourceTypeId = getArguments().getLong("key_resource_type_id");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vip_reserve, container, false);
        // Registers again when the view is rebuilt after onDestroyView unregistered it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView(view);
        initListener();
        loadData();
        return view;
    }

    private void initView(View view) {
        mRootContainer = view.findViewById(R.id.root_container);
        mSwipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);
        mListView = view.findViewById(R.id.lv_vip_reserve);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mRootContainer, mSwipeRefreshLayout);
        // The overlay shows loading until a response or failure replaces it.
        mProgress.loading();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
    }

    private void loadData() {
        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added before setAdapter, which older ListView versions require; passing
        // false makes it not selectable, so taps on it give no item click.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        // mOrders is passed here and later changed in place, each change followed by
        // notifyDataSetChanged.
        mAdapter = new VIPReserveAdapter(getContext(), mOrders);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                RentalBriefOrderDTO order = (RentalBriefOrderDTO) parent.getItemAtPosition(position);
                OrderDetailActivity.actionActivity(getContext(), order.getRentalBillId());
            }
        });

    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!isUserOperation) {
            return;
        }
        // No new request while a page is loading or after the last page has been reached.
        if (mLoadingFooter.getState() == LoadingFooter.State.Loading || mLoadingFooter.getState() == LoadingFooter.State.TheEnd) {
            return;
        }
        //第一个可见条目索引值 + 当前屏幕能够显示Item的个数(屏幕的个数) = 滑动的最新一条记录值
        if ((firstVisibleItem + visibleItemCount) < totalItemCount) {
            return;
        }
        // totalItemCount includes the footer, so a list holding only header and footer rows has no
        // orders to page past.
        if (totalItemCount == 0
                || totalItemCount == mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
            return;
        }
        if (mAdapter.getCount() <= 0) {
            return;
        }
        // Requests the page after the current anchor. Example: first visible 3, 8 visible, 11 in
        // total gives 11, not below 11, so the list is at its bottom.
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    @Override
    public void todoAfterEmpty() {
        // The empty-state button only redirects when a URL was given.
        if (!Utils.isNullString(mVIPParkingUrl)) {
            //去预约车位

            UrlHandler.redirect(getActivity(), mVIPParkingUrl);
        }
    }

    @Override
    public void todoAfterError() {
        // Retries with the same anchor, so the page that failed is requested again.
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState) {
                    case RUNNING:
                        // The footer spinner is shown only for later pages; the first page uses
                        // the overlay or the swipe indicator.
                        if (null != mNextPageAnchor) {
                            mLoadingFooter.setState(LoadingFooter.State.Loading);
                        }
                        break;
                    case QUIT:
                        // Shows the network-blocked state and stops the pull-to-refresh indicator.
                        mProgress.networkblocked();
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        break;
                    case DONE:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                }
            }

            @Override
            public void call(Request request) {
                VIPReserveFragment.this.executeRequest(request);
            }

            @Override
            public void cancel(Request request) {
                request.cancel();
            }

            @Override
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }

            @Override
            public boolean onError(RestRequestBase restRequestBase, int errorCode, String errorMsg) {
                mProgress.error();
                return false;
            }

            @Override
            public void onComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                onRequestComplete(restRequestBase, restResponseBase);
            }
        };
        // First load, with the anchor still null unless a refresh already set it.
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
    }

    private void onRequestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
        // The anchor of the request that just finished, not the current field, decides between
        // replacing and appending.
        Long pageAnchor = ((ListRentalOrdersCommand) restRequestBase.getCommand()).getPageAnchor();
        if (pageAnchor == null) {
            mOrders.clear();
            mAdapter.notifyDataSetChanged();
        }
        ListRentalOrdersResponse response = ((ListRentalOrdersRestResponse) restResponseBase).getResponse();
        if (null != response) {
            List<RentalBriefOrderDTO> orders = response.getRentalBills();
            if (CollectionUtils.isNotEmpty(orders)) {
                mOrders.addAll(orders);
                mAdapter.notifyDataSetChanged();
                // The anchor and footer are updated only when the page has rows; a null next
                // anchor marks the last page.
                mNextPageAnchor = response.getNextPageAnchor();
                if (null != mNextPageAnchor) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }
                mProgress.loadingSuccess();
            }
        }

        if (pageAnchor == null && mAdapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty(-1, "暂无记录，快去预约车位吧", "去预约");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered here rather than in onDestroy, so refresh events arriving while the view is
        // gone are not delivered. Registration is repeated in onCreateView when the view returns.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshVIPOrderEvent(RefreshVIPOrderEvent event) {
        if (null != event) {
            // Resetting the anchor makes the reload replace the list instead of appending to it.
            mNextPageAnchor = null;
            mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);
        }
    }

    @Override
    public void onRefresh() {
        // Same reset as the refresh event, so pulling down reloads from the first page.
        mNextPageAnchor = null;
        mHandler.listRentalOrders(mRentalSiteId, mResourceTypeId, mNextPageAnchor, null);

    }
}

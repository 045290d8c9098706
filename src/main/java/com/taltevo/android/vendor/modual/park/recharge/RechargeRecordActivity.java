/*
 * Lists the recharge orders for one parking lot, page by page, and opens the detail screen for a
 * tapped order. onCreate binds views and a Progress overlay, attaches the scroll listener, sets up
 * the adapter with a loading footer, then requests the first page with a null anchor. Each reply
 * goes through onRequestComplete, which clears the list for a first page, appends the orders,
 * stores the next anchor and sets the footer state. A user scroll to the end requests the next
 * page. Error and retry callbacks re-request using the current anchor.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.adapter.RechargeRecordAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingRechargeOrdersCommand;
import com.taltevo.rest.parking.ListParkingRechargeOrdersResponse;
import com.taltevo.rest.parking.ListParkingRechargeOrdersRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

/**
 * @description 充值订单列表
 */
public class RechargeRecordActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener,
        Progress.Callback, UiSceneView.OnUiSceneRetryListener {

    /**
     * Read from the launching Intent; it is null if the extra is absent.
     */
    private Long parkingLotId;

    /**
     * The adapter is built on this list, and every change to it is followed by
     * notifyDataSetChanged.
     */
    private List<ParkingRechargeOrderDTO> mOrders = new ArrayList<>();

    private FrameLayout mRootContainer;

    private LinearLayout mContentContainer;

    private ListView mListView;

    private Progress mProgress;

    /**
     * True only after a touch scroll, and reset when the list goes idle. A fling leaves the value
     * unchanged, so scrolls the list makes by itself never trigger paging.
     */
    private boolean isUserOperation;

    /**
     * Null means the first page. It changes only when a page comes back with at least one order.
     */
    private Long mNextPageAnchor;

    private LoadingFooter mLoadingFooter;

    private RechargeRecordAdapter mAdapter;

    public static void actionActivity(Context context, Long parkingLotId) {
        Intent intent = new Intent(context, RechargeRecordActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mRootContainer = (FrameLayout) findViewById(R.id.root_container);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.lv_recharge_record);

        mProgress = new Progress(this, this);
        mProgress.attach(mRootContainer, mContentContainer);
        // The loading view stays until onRequestComplete reports success or an empty first page.
        mProgress.loading();
    }

    private void initListener() {
        mListView.setOnScrollListener(this);
    }

    private void loadData() {
        this.parkingLotId = (Long) getIntent().getSerializableExtra("parkingLotId");

        mLoadingFooter = new LoadingFooter(this);
        // Added before setAdapter, as older ListView versions require. Because it is not
        // selectable, taps on it never reach the item click listener.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
        mAdapter = new RechargeRecordAdapter(mOrders);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                ParkingRechargeOrderDTO dto = (ParkingRechargeOrderDTO) parent.getItemAtPosition(position);
                String json = GsonHelper.toJson(dto);
                RechargeOrderDetailActivity.actionActivity(RechargeRecordActivity.this, json);
            }
        });

        // The first request always runs with a null anchor.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void onUiSceneRetry() {
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Loads the next page only when all of these hold: the user is touch-scrolling, the footer
        // is neither Loading nor TheEnd, the last row is visible, and the list holds real items.
        // For example, 10 orders plus one footer give totalItemCount 11, so first 5 plus 6 visible
        // reaches 11 and the next page is requested.
        if (isUserOperation) {
            if (mLoadingFooter.getState() != LoadingFooter.State.Loading
                    && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
                if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                        && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {
                    if (mAdapter.getCount() > 0) {
                        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
                    }
                }
            }
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        // A retry re-requests the same page that failed, because mNextPageAnchor has not moved.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void todoAfterNetworkBlocked() {
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    /**
     * While a request runs, the footer shows Loading, which also blocks onScroll from sending a
     * duplicate request. DONE returns the footer to Idle. QUIT and errors switch the overlay to
     * its network-blocked view.
     */
    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState fsmState) {

            switch (fsmState) {
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
                case QUIT:
                    mProgress.networkblocked();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int status) {

        }

        @Override
        public void onComplete(final RestRequestBase request, final RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String errorDescription) {
            mProgress.networkblocked();
            return false;
        }
    };

    private void onRequestComplete(final RestRequestBase request, final RestResponseBase response) {
        // The anchor sent with the request tells whether this reply is a first page.
        ListParkingRechargeOrdersCommand command = (ListParkingRechargeOrdersCommand) request.getCommand();
        Long pageAnchor = command.getPageAnchor();
        // A reply to a null anchor replaces the list instead of appending to it, so reloading from
        // the first page does not duplicate rows.
        if (pageAnchor == null) {
            this.mOrders.clear();
            this.mAdapter.notifyDataSetChanged();
        }

        ListParkingRechargeOrdersResponse parkingRechargeOrders = ((ListParkingRechargeOrdersRestResponse) response).getResponse();
        if (parkingRechargeOrders != null) {
            List<ParkingRechargeOrderDTO> orders = parkingRechargeOrders.getOrders();
            // An empty page leaves the anchor, the footer and the overlay unchanged.
            if (CollectionUtils.isNotEmpty(orders)) {
                mOrders.addAll(orders);

                mAdapter.notifyDataSetChanged();

                // A null next anchor marks the last page, so the footer switches to TheEnd and no
                // further loads are made.
                mNextPageAnchor = parkingRechargeOrders.getNextPageAnchor();
                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }

                mProgress.loadingSuccess();
            }
        }

        // The empty view appears only for a first page that left the adapter with no rows.
        if (pageAnchor == null && mAdapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty(-1, "仅可查询本账号的缴费信息，暂无记录", null);
        }
    }

}

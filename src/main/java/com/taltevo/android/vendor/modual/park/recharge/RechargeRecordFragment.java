/*
 * Shows a paged list of recharge orders for one parking lot, whose id arrives through the
 * arguments set in newInstance. The view, footer and adapter are built in onCreateView, but the
 * request handler only exists once onActivityCreated runs, and that method issues the first
 * request. Pull-to-refresh clears the page anchor, and a user scroll to the bottom requests the
 * next page with the stored anchor. Every reply goes to onRequestComplete, which resets or extends
 * the shared order list and moves the footer and Progress views between states.
 */
package com.taltevo.android.vendor.modual.park.recharge;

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
import com.taltevo.android.nirvana.base.Progress;
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.utils.Utils;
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
 * 充值记录
 */
public class RechargeRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, Progress.Callback {

    private FrameLayout mRootContainer;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private ListView mListView;

    private LoadingFooter mLoadingFooter;

    private Progress mProgress;

    private ParkHandler mHandler;

    /**
     * True from the moment a finger-driven scroll starts until the list goes idle, so onScroll
     * only pages on real user drags. A fling does not change it, so it stays true through a fling
     * that follows a touch scroll.
     */
    private boolean isUserOperation;

    /**
     * Null means the first page; each non-empty reply overwrites it with the server's next anchor.
     */
    private Long mNextPageAnchor;

    private RechargeRecordAdapter mAdapter;

    /**
     * Handed to RechargeRecordAdapter; this fragment clears and appends to it and then calls
     * notifyDataSetChanged.
     */
    private List<ParkingRechargeOrderDTO> mOrders = new ArrayList<>();

    private Long parkingLotId;

    /**
     * The id is stored as a Serializable under "parkingLotId" and read back in onCreate; a null id
     * is passed through unchanged.
     */
    public static RechargeRecordFragment newInstance(final Long parkingLotId) {
        RechargeRecordFragment fragment = new RechargeRecordFragment();

        Bundle args = new Bundle();
        args.putSerializable("parkingLotId", parkingLotId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!Utils.isNullString(mActionBarTitle)) {
            setTitle(mActionBarTitle);
        }

        // getArguments is only non-null when the fragment was built through newInstance.
        parkingLotId = (Long) getArguments().getSerializable("parkingLotId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parking_recharge_record, container, false);

        initView(view);

        initListener();

        loadData();

        return view;
    }

    private void initView(View view) {
        mRootContainer = (FrameLayout) view.findViewById(R.id.root_container);
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mListView = (ListView) view.findViewById(R.id.lv_recharge_record);

        mProgress = new Progress(getContext(), this);
        mProgress.attach(mRootContainer, mSwipeRefreshLayout);
        // Progress stays in its loading view until a reply calls loadingSuccess, error or
        // loadingSuccessButEmpty.
        mProgress.loading();
    }

    private void initListener() {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
    }

    private void loadData() {
        mLoadingFooter = new LoadingFooter(getContext());
        // The footer is added before setAdapter and is not selectable, so it counts in
        // totalItemCount but never reaches the click listener.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);


        mAdapter = new RechargeRecordAdapter(mOrders);
        mListView.setAdapter(mAdapter);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
               // The footer is not selectable, so only order rows reach this handler and the cast
               // is to an order.
               ParkingRechargeOrderDTO orderDTO = (ParkingRechargeOrderDTO) parent.getItemAtPosition(position);
               RechargeOrderDetailActivity.actionActivity(getContext(),
                       GsonHelper.toJson(orderDTO));
            }
        });
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A footer state of Loading blocks duplicate page requests while one is in flight, and
        // TheEnd stops paging for good. Example: 20 orders plus the footer give totalItemCount 21;
        // with firstVisibleItem 14 and visibleItemCount 7, 14 + 7 >= 21 and a request is sent. An
        // empty list has totalItemCount 1, equal to the footer count, so it is skipped.
        if (isUserOperation
                && mLoadingFooter.getState() != LoadingFooter.State.Loading
                && mLoadingFooter.getState() != LoadingFooter.State.TheEnd) {
            if (firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                    && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()) {

                if (mAdapter.getCount() > 0) {
                    mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
                }
            }
        }
    }

    @Override
    public void todoAfterEmpty() {

    }

    @Override
    public void todoAfterError() {
        mProgress.error();
    }

    @Override
    public void todoAfterNetworkBlocked() {
        // Retries with the current anchor, so the same page is requested again rather than the
        // next one.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The handler is created here, after onCreateView, so onScroll, onRefresh and the Progress
        // callbacks depend on this method having run.
        mHandler = new ParkHandler(getActivity()) {
            @Override
            public void onStateChanged(RestRequestBase restRequest, RestRequestBase.RestState state) {
                switch (state) {
                    case RUNNING:
                        // Setting Loading here is what makes onScroll ignore further
                        // bottom-reached events until DONE.
                        mLoadingFooter.setState(LoadingFooter.State.Loading);
                        break;
                    case QUIT:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                        mProgress.networkblocked();
                        break;
                    case DONE:
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                        mLoadingFooter.setState(LoadingFooter.State.Idle);
                        break;
                    default:
                        break;
                }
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
            public void progressShow() {

            }

            @Override
            public void progressHide() {

            }

            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
                mProgress.error();
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };

        // mNextPageAnchor is still null here, so this loads the first page.
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingRechargeOrdersCommand cmd = (ListParkingRechargeOrdersCommand) request.getCommand();
        // A command without an anchor is a first load or a refresh, so the old rows are dropped
        // before the new ones are appended.
        if (null == cmd.getPageAnchor()) {
            mOrders.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListParkingRechargeOrdersResponse orderResponse = ((ListParkingRechargeOrdersRestResponse) response).getResponse();
        if (null != orderResponse) {
            List<ParkingRechargeOrderDTO> orders = orderResponse.getOrders();
            // An empty or missing order list leaves the anchor, the footer and the Progress view
            // as they were.
            if (CollectionUtils.isNotEmpty(orders)) {
                mOrders.addAll(orders);
                mAdapter.notifyDataSetChanged();

                mNextPageAnchor = orderResponse.getNextPageAnchor();
                // A null next anchor marks the last page; TheEnd then stops onScroll from paging.
                if (null != mNextPageAnchor) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }

                mProgress.loadingSuccess();
            }
        }

        // The empty message only appears for a first page with no rows; an empty later page keeps
        // the rows already shown.
        if (null == cmd.getPageAnchor() && mAdapter.getCount() == 0) {
            mProgress.loadingSuccessButEmpty(-1, "仅可查询本账号的缴费信息，暂无记录", null);
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the anchor makes onRequestComplete treat the reply as a first page and replace
        // the list.
        mNextPageAnchor = null;
        mHandler.listParkingRechargeOrders(parkingLotId, mNextPageAnchor);
    }
}

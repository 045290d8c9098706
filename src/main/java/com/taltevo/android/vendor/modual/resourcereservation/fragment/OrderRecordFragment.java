/*
 * Shows a swipe-refreshable list of rental bills for one scope, resource type and pay mode, and
 * loads the first page lazily, only once the fragment is both visible and has a view.
 * parseArguments fills the query fields from the bundle built by newInstance, and onCreateView
 * builds the views once and keeps mRootView for reuse. setUserVisibleHint and onActivityCreated
 * both lead into lazyLoad, which runs initData until a response or an error sets isLoadData.
 * initData creates the adapter over the shared rentalBillDTOs list, plus a ResourceReserveHandler
 * whose callbacks fill that list and switch the scene view between empty, failed and success.
 * Pull-to-refresh, retry and RecordUpdateEvent all re-query from the first page through onRefresh.
 */
package com.taltevo.android.vendor.modual.resourcereservation.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.events.reservation.RecordUpdateEvent;
import com.taltevo.android.sdk.widget.decorator.DividerItemDecoration;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.resourcereservation.ResourceReserveHandler;
import com.taltevo.android.vendor.modual.resourcereservation.activity.OrderDetailActivity;
import com.taltevo.android.vendor.modual.resourcereservation.activity.ReservationRecordActivity;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OnRecyclerItemClickListener;
import com.taltevo.android.vendor.modual.resourcereservation.adapter.OrderRecordAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.common.TrueOrFalseFlag;
import com.taltevo.rest.flow.FlowCaseSearchType;
import com.taltevo.rest.flow.FlowCaseStatus;
import com.taltevo.rest.rentalv2.BillQueryStatus;
import com.taltevo.rest.rentalv2.FindRentalBillsCommand;
import com.taltevo.rest.rentalv2.FindRentalBillsCommandResponse;
import com.taltevo.rest.rentalv2.FindUserRentalBillsRestResponse;
import com.taltevo.rest.rentalv2.RentalBillDTO;
import com.taltevo.rest.rentalv2.admin.PayMode;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, UiSceneView.OnUiSceneRetryListener {

    private static final String TAG = OrderRecordFragment.class.getSimpleName();
    private View mRootView;
    private UiSceneView mUiSceneView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private OrderRecordAdapter mAdapter;
    private ResourceReserveHandler mHandler;
    /**
     * Set once onCreateView has produced a view; setUserVisibleHint checks it because the
     * visibility hint can arrive before any view exists.
     */
    private boolean isCreateView;
    /**
     * Bill query status code that starts as VALID; parseArguments replaces it and uses the same
     * default when the bundle lacks the key.
     */
    private byte scope = BillQueryStatus.VALID.getCode();
    private Long resourceTypeId;
    /**
     * Backing list shared with the adapter and read by position on item clicks; it is cleared and
     * appended in place rather than replaced, so the adapter keeps seeing the same list.
     */
    private final List<RentalBillDTO> rentalBillDTOs = new ArrayList<>();
    /**
     * Null requests the first page; after each response it holds the next-page anchor from the
     * server.
     */
    private Long pageAnchor;
    private Byte payMode;
    /**
     * Becomes true after the first response or error, after which lazyLoad no longer calls
     * initData, so showing the page again does not rebuild the adapter or handler.
     */
    private boolean isLoadData;

    /**
     * Delivered on the main thread, so onRefresh can touch views; the subscription lasts only from
     * onCreateView to onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecordUpdateEvent(RecordUpdateEvent event) {
        if (event != null) {
            //在事件中刷新一下页面
            onRefresh();
        }
    }

    /**
     * putLong and putByte unbox the Long and Byte arguments, so both must be non-null or this
     * throws NullPointerException.
     */
    public static OrderRecordFragment newInstance(byte scope, Long resourceTypeId, Byte payMode) {
        OrderRecordFragment fragment = new OrderRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putByte("key_scope", scope);
        bundle.putLong("key_resource_type_id", resourceTypeId);
        bundle.putByte("key_pay_mode", payMode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any view or request is built, because initData and onRefresh read scope,
        // resourceTypeId and payMode.
        parseArguments();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            return;
        }
        // If the fragment becomes visible before its view exists, nothing loads here;
        // onActivityCreated handles that case instead.
        if (isCreateView) {
            lazyLoad();
        }
    }

    private void lazyLoad(){
        if (!isLoadData) {
            initData();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated tree is kept across onDestroyView, so a later onCreateView returns the same
        // views and does not run initView and initListener a second time.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_order_record, container, false);
            initView(mRootView);
            initListener();
        }
        // Registration happens for every view, new or reused, since onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isCreateView = true;
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment is already visible by the time its view is ready.
        if (getUserVisibleHint()) {
            lazyLoad();
        }
    }

    private void parseArguments() {
        Bundle arguments = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be built through
        // newInstance; missing keys fall back to VALID, 0 and 0.
        scope = arguments.getByte("key_scope", BillQueryStatus.VALID.getCode());
        resourceTypeId = arguments.getLong("key_resource_type_id", 0L);
        payMode = arguments.getByte("key_pay_mode", (byte)0);
    }

    private void initView(View view){
        FrameLayout frameLayout = (FrameLayout)view.findViewById(R.id.layout_root);
        mUiSceneView = new UiSceneView(getActivity(), mSwipeRefreshLayout);
        mUiSceneView.setFailedMsg(R.string.activity_shots_loading_failed);
        mUiSceneView.setEmptyMsg(R.string.order_record_empty_hint);
        mUiSceneView.setEmptyOrFailedShowDelayMillis(0);
        frameLayout.addView(mUiSceneView.getView());

        mSwipeRefreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.swiperefresh_color_scheme);

        mRecyclerView = (RecyclerView)view.findViewById(R.id.recycler_view);
        // A transparent divider of medium spacing height separates items with a gap instead of a
        // line.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1, new ColorDrawable(Color.TRANSPARENT));
        dividerItemDecoration.setHeight(getResources().getDimensionPixelOffset(R.dimen.sdk_spacing_medium));
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void initListener(){
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.addOnItemTouchListener(new OnRecyclerItemClickListener(mRecyclerView) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // The layout position is used directly as an index into rentalBillDTOs, which
                // relies on each adapter row matching one list entry.
                int position = vh.getLayoutPosition();
                RentalBillDTO rentalBillDTO = rentalBillDTOs.get(position);
                byte orderPayMode = rentalBillDTO.getPayMode();
                ReservationRecordActivity activity = (ReservationRecordActivity) getActivity();
                // Stored in a static field of ReservationRecordActivity before either detail
                // screen starts.
                ReservationRecordActivity.SCOPE = scope;

                // Unpaid bills that are not paid online open their flow case with the fixed
                // arguments shown, and all other bills open the order detail by bill id; for
                // example, scope UNPAY with an offline bill goes to the flow case screen, while
                // scope VALID always goes to the order detail.
                if (orderPayMode != PayMode.ONLINE_PAY.getCode() && BillQueryStatus.UNPAY.getCode() == scope) {
                    FlowCaseSimpleDetailActivity.actionActivityForResult(getActivity(), rentalBillDTO.getFlowCaseId(), FlowCaseSearchType.APPLIER.getCode(), 40400L, FlowCaseStatus.PROCESS.getCode(), TrueOrFalseFlag.TRUE.getCode());
                } else {
                    OrderDetailActivity.actionActivityForResult(getActivity(), rentalBillDTO.getRentalBillId());
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        mUiSceneView.setOnRetryListener(this);
    }

    private void initData(){
        // The adapter shares rentalBillDTOs and is given payMode; it is bound here, when data is
        // first requested.
        mAdapter = new OrderRecordAdapter(getActivity(), rentalBillDTOs, payMode);
        mRecyclerView.setAdapter(mAdapter);
        pageAnchor = null;
        mHandler = new ResourceReserveHandler(getActivity()) {
            @Override
            public void onComplete(RestRequestBase request, RestResponseBase response) {
                onRequestComplete(request, response);
            }

            @Override
            public boolean onError(RestRequestBase request, int error, String message) {
                // Marking the data as loaded even on error stops lazyLoad from retrying on each
                // visibility change; recovery goes through retry or pull-to-refresh.
                isLoadData = true;
                mSwipeRefreshLayout.setRefreshing(false);
                boolean isEmpty = true;
                // Shows the failed scene only when the adapter holds at most one item and returns
                // true then; it returns false when existing rows are left in place.
                if (mAdapter.getItemCount() <= 1) {
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                } else {
                    isEmpty = false;
                }
                return isEmpty;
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
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestId) {

            }

            @Override
            public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case DONE:
                        // DONE only stops the spinner, because onRequestComplete updates the list
                        // and the scene.
                        mSwipeRefreshLayout.setRefreshing(false);
                        break;
                    case QUIT:
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A quit request shows the failed scene under the same item-count test
                        // that onError uses.
                        if (mAdapter.getItemCount() <= 1) {
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                        }
                        break;
                    default:
                        break;
                }
            }
        };
        // Starts with a null anchor, which makes onRequestComplete clear the list.
        mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response){
        // The anchor is read from the command that was sent, not from the field, so a response
        // counts as a first page exactly when its own request did.
        Long anchor = ((FindRentalBillsCommand)request.getCommand()).getPageAnchor();
        if(anchor == null) {
            // A first-page response replaces the list, so a refresh never duplicates bills.
            rentalBillDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }
        FindUserRentalBillsRestResponse restResponse = (FindUserRentalBillsRestResponse)response;
        FindRentalBillsCommandResponse commandResponse = restResponse.getResponse();
        if(commandResponse != null){
            // The next anchor is stored even when the page holds no bills.
            pageAnchor = commandResponse.getNextPageAnchor();
            List<RentalBillDTO> rentalBills = commandResponse.getRentalBills();
            if(rentalBills != null && rentalBills.size() > 0){
                rentalBillDTOs.addAll(commandResponse.getRentalBills());
                mAdapter.notifyDataSetChanged();
            }
        }
        // The empty scene needs both a first-page response and an empty adapter; a later page that
        // adds nothing still counts as success.
        if(anchor == null && mAdapter.getItemCount() == 0){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }else{
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }
        isLoadData = true;
    }

    @Override
    public void onUiSceneRetry() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resets to the first page so that the response replaces the list.
        pageAnchor = null;
        // Before initData has created mHandler, the first lazy load will fetch fresh data anyway.
        if (mHandler == null) {
            return;
        }
        mHandler.findRentalBills(resourceTypeId, pageAnchor, scope);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView, so events stop arriving while no view
        // exists.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}

/*
 * Shows a paged list of the user's parking card requests for one parking lot, and opens the
 * matching flow case when a row is tapped. loadData reads the lot id and flow mode from the launch
 * intent and asks the ParkHandler for the first page with a null anchor. onRequestComplete
 * receives each page, appends it and stores the next anchor. onScroll asks for the following page
 * when a user scroll reaches the end of the list, while the handler's state callbacks move the
 * LoadingFooter between Loading and Idle and the UiSceneView shows empty or failed states.
 */
package com.taltevo.android.vendor.modual.park.apply;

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
import com.taltevo.android.sdk.widget.LoadingFooter;
import com.taltevo.android.sdk.widget.mildlistener.OnMildItemClickListener;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.adapter.ScheduleAdapter;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.flow.FlowUserType;
import com.taltevo.rest.parking.ListParkingCardRequestResponse;
import com.taltevo.rest.parking.ListParkingCardRequestsCommand;
import com.taltevo.rest.parking.ListParkingCardRequestsRestResponse;
import com.taltevo.rest.parking.ParkingCardRequestDTO;
import com.taltevo.rest.parking.ParkingFlowConstant;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ApplyProgressActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener, UiSceneView.OnUiSceneRetryListener {
    private static final String PARKING_LOT_ID_EXTRA_NAME = "parkingLotId";
    private static final String PARKING_FLOW_MODE_NAME = "flowMode";

    /**
     * Set to the running instance in onCreate and cleared again in onDestroy.
     */
    public static ApplyProgressActivity mActivity = null;
    private FrameLayout mFrameRoot;
    private LinearLayout mContentContainer;
    private UiSceneView mUiSceneView;
    private ListView mListView;
    // 分页
    private LoadingFooter mLoadingFooter;
    /**
     * Starts null, which makes the first request a first-page load. After each non-empty page it
     * takes the server's next anchor, and a null anchor there means no more pages.
     */
    private Long mNextPageAnchor;
    private Long parkingLotId;
    private Integer flowMode;
    // 数据
    private List<ParkingCardRequestDTO> mParkingCardRequestDTOs = new ArrayList<>();
    // 持有adapter
    private ScheduleAdapter mAdapter;
    // 分页用
    private boolean isUserOperation = false;

    /**
     * parkingLotId goes in as a Serializable Long and flowMode as an Integer; loadData reads them
     * back with getSerializableExtra and getIntExtra.
     */
    public static void actionActivity(Context context, Long parkingLotId, Integer flowMode) {
        Intent intent = new Intent(context, ApplyProgressActivity.class);
        intent.putExtra(PARKING_LOT_ID_EXTRA_NAME, parkingLotId);
        intent.putExtra(PARKING_FLOW_MODE_NAME, flowMode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_schedule);
        mActivity = this;
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mListView = (ListView) findViewById(R.id.list);
        // An empty selectable footer is added first and the LoadingFooter view after it. With no
        // headers the list therefore has two footer views, which onScroll counts when it checks
        // for real data rows.
        mListView.addFooterView(new View(this), null, true);
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());

        mLoadingFooter = new LoadingFooter(this);
        // Added with isSelectable false so that taps on the loading indicator are not item clicks.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);
    }

    private void initListener() {
        mListView.setOnScrollListener(this);
        mUiSceneView.setOnRetryListener(this);
        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is used as an index into mParkingCardRequestDTOs; no header views
                // are added, so data row 0 is list position 0.
                if (mParkingCardRequestDTOs != null && mParkingCardRequestDTOs.get(position) != null) {
                    // A null flow case id is passed as 0. The detail screen opens in the applier
                    // role for the parking recharge module, with both byte flags set to 0.
                    Bundle bundle = FlowCaseSimpleDetailActivity.getFlowCaseDetailBundle(mParkingCardRequestDTOs.get(position).getFlowCaseId() == null ? 0 : mParkingCardRequestDTOs.get(position).getFlowCaseId(),
                            FlowUserType.APPLIER.getCode(), ParkingFlowConstant.PARKING_RECHARGE_MODULE, (byte) 0, (byte) 0);
                    FlowCaseSimpleDetailActivity.actionActivityForResult(ApplyProgressActivity.this, bundle);
                }
            }
        });
    }

    private void loadData() {
        Intent intent = getIntent();
        parkingLotId = (Long) intent.getSerializableExtra(PARKING_LOT_ID_EXTRA_NAME);
        // A missing flowMode gives 0, and the adapter receives that value unchanged.
        flowMode = intent.getIntExtra(PARKING_FLOW_MODE_NAME, 0);
        mAdapter = new ScheduleAdapter(mParkingCardRequestDTOs, flowMode);
        mListView.setAdapter(mAdapter);
        // mNextPageAnchor is still null here, so this is the first-page request and its reply
        // clears any old rows.
        mHandler.listParkingCardRequests(parkingLotId, "", mNextPageAnchor);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.nothing_anim, R.anim.slide_out_to_bottom);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only idle and touch scrolling change the flag. A fling keeps the value set by the touch
        // scroll before it, so a fling started by the user can still trigger paging.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                isUserOperation = false;
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                isUserOperation = true;
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Paging fires only during a user scroll, when no load is running and more pages exist,
        // the last visible row reaches the end, and the list holds more than its header and footer
        // views. Example: 10 data rows plus 2 footers give totalItemCount 12; with
        // firstVisibleItem 5 and 7 visible, 5 + 7 = 12 meets the bound and the next page is
        // requested.
        if (isUserOperation && mLoadingFooter.getState() != LoadingFooter.State.Loading
                && mLoadingFooter.getState() != LoadingFooter.State.TheEnd
                && firstVisibleItem + visibleItemCount >= totalItemCount && totalItemCount != 0
                && totalItemCount != mListView.getHeaderViewsCount() + mListView.getFooterViewsCount()//hide footer.
                && mAdapter.getCount() > 0) {
            mHandler.listParkingCardRequests(parkingLotId, "", mNextPageAnchor);
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Retries from the current anchor, so a failed first load repeats the first page and a
        // failed later load repeats that page.
        mHandler.listParkingCardRequests(parkingLotId, "", mNextPageAnchor);
    }

    public void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        ListParkingCardRequestsCommand cmd = (ListParkingCardRequestsCommand) request.getCommand();
        // The anchor is read from the command that was sent, not from mNextPageAnchor, so a null
        // here marks the reply to a first-page request.
        Long pageAnchor = cmd.getPageAnchor();

        if (pageAnchor == null) {
            // Clearing only for first-page replies makes a retry or reload replace the list
            // instead of appending duplicates.
            mParkingCardRequestDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListParkingCardRequestsRestResponse rsp = (ListParkingCardRequestsRestResponse) response;
        ListParkingCardRequestResponse parkingCardRequestResponse = rsp.getResponse();
        if (parkingCardRequestResponse != null) {
            List<ParkingCardRequestDTO> list = parkingCardRequestResponse.getRequests();
            // An empty or missing list leaves the rows, the anchor and the footer unchanged.
            if (CollectionUtils.isNotEmpty(list)) {
                mParkingCardRequestDTOs.addAll(list);
                mAdapter.notifyDataSetChanged();

                mNextPageAnchor = parkingCardRequestResponse.getNextPageAnchor();

                if (mNextPageAnchor != null) {
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                } else {
                    mLoadingFooter.setState(LoadingFooter.State.TheEnd);
                }

                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
        }

        // The empty scene is shown only for a first-page reply; an empty later page keeps the rows
        // already on screen.
        if (pageAnchor == null && mAdapter.getCount() == 0) {
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // Any request error switches the scene to failed, even when earlier pages are on
            // screen.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        @Override
        public void progressShow() {

        }

        @Override
        public void progressHide() {

        }

        @Override
        public void onStateChanged(RestRequestBase request,
                                   RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    // Setting Loading here blocks onScroll from sending a second request while
                    // this one runs.
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
                    break;
                case QUIT:
                    // On quit the failed scene is shown only when getCount reports no rows.
                    if (mListView.getCount() == 0) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onComplete(RestRequestBase request,
                               RestResponseBase response) {
            ApplyProgressActivity.this.onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener requestForResultListener, Intent intent, int resultCode) {

        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void call(Request request) {
            executeRequest(request);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mActivity = null;
    }
}

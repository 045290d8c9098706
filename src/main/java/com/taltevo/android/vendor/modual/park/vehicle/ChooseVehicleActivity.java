/*
 * Shows a paged list of verified vehicles for one parking lot and returns the tapped vehicle's
 * plate to the launching fragment. Pages are fetched through a `ParkHandler` using page anchors: a
 * null anchor asks for the first page. Each response's next anchor is stored for the following
 * request. The handler's state callbacks drive the loading footer, and `onRequestComplete` fills
 * the list and picks the success or empty scene. Scrolling to the bottom during a touch scroll
 * requests the next page until the footer reaches `TheEnd`. The menu can switch to vehicle
 * management instead.
 */
package com.taltevo.android.vendor.modual.park.vehicle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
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
import com.taltevo.android.vendor.modual.park.vehicle.adapter.ChooseVehicleAdapter;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.ListParkingCarVerificationsCommand;
import com.taltevo.rest.parking.ListParkingCarVerificationsResponse;
import com.taltevo.rest.parking.ListParkingCarVerificationsRestResponse;
import com.taltevo.rest.parking.ParkingCarVerificationDTO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;

public class ChooseVehicleActivity extends BaseFragmentActivity implements AbsListView.OnScrollListener,
        UiSceneView.OnUiSceneRetryListener {
    private FrameLayout mFrameRoot;
    private LinearLayout mContentContainer;
    private UiSceneView mUiSceneView;
    private ListView mListView;
    private LoadingFooter mLoadingFooter;
    /**
     * Not used for the list itself; it is only forwarded to `VehicleManagerActivity`.
     */
    private boolean mIsLockable;
    private ChooseVehicleAdapter mAdapter;
    private Long mParkingLotId;
    /**
     * Null until the first page arrives. It is then replaced by each non-empty page's next anchor
     * and sent with every later request.
     */
    private Long mNextPageAnchor;
    private List<ParkingCarVerificationDTO> mDTOs = new ArrayList<>();
    /**
     * True from a touch scroll until the list goes idle, so `onScroll` calls not caused by the
     * user, such as those after setting the adapter, never trigger paging.
     */
    private boolean isUserOperation = false;

    /**
     * The result goes to `fragment` with request code 1; `context` only builds the intent.
     */
    public static void actionActivity(Context context, Fragment fragment, Long parkingLotId, boolean isLockable){
        Intent intent = new Intent(context, ChooseVehicleActivity.class);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("isLockable", isLockable);
        fragment.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_vehicle);
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());

        mListView = (ListView) findViewById(R.id.list);
        mLoadingFooter = new LoadingFooter(this);
        // The footer is added as non-selectable. It therefore counts in `getCount` and
        // `totalItemCount` but not in the adapter's count.
        mListView.addFooterView(mLoadingFooter.getView(), null, false);

        mAdapter = new ChooseVehicleAdapter(mDTOs);
        mListView.setAdapter(mAdapter);
        mListView.setOnScrollListener(this);
        mUiSceneView.setOnRetryListener(this);

        mListView.setOnItemClickListener(new OnMildItemClickListener() {
            @Override
            public void onMildItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns the vehicle only through the adapter-backed parent, because the footer
                // cannot be clicked.
                ParkingCarVerificationDTO dto = (ParkingCarVerificationDTO) parent.getItemAtPosition(position);

                Intent intent = new Intent();
                intent.putExtra("plateNumber", dto.getPlateNumber());
                setResult(RESULT_OK, intent);

                finish();
            }
        });

        Intent intent = getIntent();
        mParkingLotId = (Long) intent.getSerializableExtra("parkingLotId");
        mIsLockable = intent.getBooleanExtra("isLockable", false);

        // The anchor is still null here, so this loads the first page.
        mHandler.listParkingCarVerifications(mParkingLotId, mNextPageAnchor, null);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_vehicle_manage, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemMildSelected(MenuItem item) {
        boolean flag = false;

        switch (item.getItemId()) {
            case R.id.menu_action_vehicle_management:
                // The activity finishes after opening management without setting a result, so the
                // launching fragment receives `RESULT_CANCELED`.
                VehicleManagerActivity.actionActivity(ChooseVehicleActivity.this, mParkingLotId, mIsLockable);

                finish();
                flag = true;
                break;
            default:
                flag = super.onOptionsItemMildSelected(item);
        }

        return flag;
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The anchor is taken from the sent command, not from the field, so a reply is classed as
        // first page or later page by what was actually requested.
        ListParkingCarVerificationsCommand cmd = (ListParkingCarVerificationsCommand) request.getCommand();
        Long anchor = cmd.getPageAnchor();

        // A first-page reply clears old rows before appending, so a reload after retry does not
        // duplicate vehicles.
        if(anchor == null){
            mDTOs.clear();
            mAdapter.notifyDataSetChanged();
        }

        ListParkingCarVerificationsRestResponse result = (ListParkingCarVerificationsRestResponse)response;
        ListParkingCarVerificationsResponse res = result.getResponse();

        // Only a non-empty page updates the list, anchor and footer; an empty page leaves the
        // stored anchor unchanged.
        if(res != null && CollectionUtils.isNotEmpty(res.getRequests())){
            mDTOs.addAll(res.getRequests());
            mAdapter.notifyDataSetChanged();

            // A null next anchor sets `TheEnd`, which makes `onScroll` stop asking for more pages.
            mNextPageAnchor = res.getNextPageAnchor();
            if(mNextPageAnchor != null){
                mLoadingFooter.setState(LoadingFooter.State.Idle);
            }else{
                mLoadingFooter.setState(LoadingFooter.State.TheEnd);
            }

            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        }

        // A first page with no vehicles switches to the empty scene.
        if(anchor== null && mAdapter.getCount() == 0){
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.EMPTY);
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Retries with the current anchor: after a failed first load it is still null and reloads
        // the first page, otherwise it asks for the page after the last one received.
        mHandler.listParkingCarVerifications(mParkingLotId, mNextPageAnchor, null);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState){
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
        // Skips paging unless the user is dragging and no request is running and more pages
        // remain.
        if(!isUserOperation || mLoadingFooter.getState() == LoadingFooter.State.Loading
                || mLoadingFooter.getState() == LoadingFooter.State.TheEnd){
            return;
        }

        // Example: 10 vehicles plus the footer give a total of 11; with item 4 first and 7
        // visible, 4 + 7 ≥ 11, so the next page is requested. The header-plus-footer check stops
        // loading when only the footer is present.
        if (firstVisibleItem+visibleItemCount >= totalItemCount && totalItemCount !=0 && totalItemCount != mListView.getHeaderViewsCount()+mListView.getFooterViewsCount() && mAdapter.getCount() > 0) {
            mHandler.listParkingCarVerifications(mParkingLotId, mNextPageAnchor, null);
        }
    }

    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // `RUNNING` marks the footer `Loading`, which blocks further scroll-triggered requests
            // until `DONE` sets it back to `Idle`.
            switch (state){
                case RUNNING:
                    mLoadingFooter.setState(LoadingFooter.State.Loading);
                    break;
                case QUIT:
                    if(mListView.getCount() == 0){
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    }
                    break;
                case DONE:
                    mLoadingFooter.setState(LoadingFooter.State.Idle);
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorMessage) {
            // Any failed request, first page or later, switches the whole screen to the failed
            // scene, whose retry button calls `onUiSceneRetry`.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return true;
        }

        @Override
        public void call(Request request) {
            // Requests built by the handler are run through the activity's `executeRequest`.
            executeRequest(request);
        }

        @Override
        public void cancel(Request request) {
            request.cancel();
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };
}

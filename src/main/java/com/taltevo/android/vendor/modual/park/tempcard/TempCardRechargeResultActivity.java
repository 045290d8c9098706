/*
 * Shows the outcome of a temporary-parking fee payment by querying the server for the recharge
 * order and swapping in a success or failure fragment. The parking lot id and order id arrive as
 * intent extras and are kept in fields, so the first load and every retry send the same request.
 * Requests go out through an anonymous ParkHandler whose completion callback passes the response
 * to onRequestComplete, which reads the order status. A UiSceneView over the content container
 * shows the failed state and offers retry. On creation the activity also finishes the
 * payment-entry activity if one is still held.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;

/**
 * 临时停车缴费-缴费结果
 */
@Router(value = {"parking/tempFeeStatus"}, longParams = {"orderId"})
public class TempCardRechargeResultActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {
    private static final String TAG = TempCardRechargeResultActivity.class.getSimpleName();

    private UiSceneView mUiSceneView;
    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;

    private long mParkingLotId;
    private Long mOrderId;

    // SINGLE_TOP means a launch while this activity is already on top reuses it instead of
    // stacking a copy. Both ids are put as long extras and read back in loadData.
    public static void actionActivity(Context context, long parkingLotId, long orderId) {
        Intent intent = new Intent(context, TempCardRechargeResultActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);

        initView();
        initListener();
        loadData();

        // Runs after the first request has been sent. It closes the static
        // TempCardRechargeActivity instance so Back from the result does not go back to the
        // payment form.
        if (TempCardRechargeActivity.mActivity != null) {
            TempCardRechargeActivity.mActivity.finish();
        }
    }

    private void initView() {
        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (FrameLayout) findViewById(R.id.content_container);
        // The scene view wraps the content container, and its own view is added to the root frame
        // so it can cover the container while loading or after a failure.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void loadData() {
        Intent intent = getIntent();
        // A missing extra gives 0 for both ids, and the request is still sent with those zeros.
        mParkingLotId = intent.getLongExtra("parkingLotId", 0);
        mOrderId = intent.getLongExtra("orderId", 0);

        mHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    @Override
    public void onUiSceneRetry() {
        // Retry reuses the ids stored by loadData instead of reading the intent again.
        mHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    //================================== Network ==================================//

    private ParkHandler mHandler = new ParkHandler(this) {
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
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {

        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }

        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // The failed scene gives the user the retry action that calls onUiSceneRetry.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            return false;
        }
    };

    // The cast assumes the only request this activity sends is the recharge-order query.
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
        GetRechargeOrderResultRestResponse mRechargeOrderResultResponse = (GetRechargeOrderResultRestResponse) response;
        ParkingRechargeOrderDTO parkingRechargeOrderDTO = mRechargeOrderResultResponse.getResponse();
        // The DTO is turned into JSON so either fragment gets the whole order through its
        // arguments and parses it again itself.
        String orderJson = GsonHelper.toJson(parkingRechargeOrderDTO);
        // If the DTO or its status is null, nothing is added and only the success scene is shown.
        if (parkingRechargeOrderDTO != null && parkingRechargeOrderDTO.getStatus() != null) {
            Byte status = parkingRechargeOrderDTO.getStatus();
            if (status != null) {
                // Only FAILED leads to the failure fragment. Any other status code falls to the
                // success fragment.
                switch (ParkingRechargeOrderStatus.fromCode(status)) {

                    case FAILED:
                        // Replacing android.R.id.content puts the fragment over the whole activity
                        // content, including the scene view. commitAllowingStateLoss lets a
                        // response that arrives after the state has been saved commit without an
                        // IllegalStateException.
                        getSupportFragmentManager().beginTransaction()
                                .replace(android.R.id.content, TempCardRechargeFailFragment.newInstance(parkingRechargeOrderDTO.getErrorDescription(), orderJson))
                                .commitAllowingStateLoss();
                        break;

                    default:
                        getSupportFragmentManager().beginTransaction()
                                .replace(android.R.id.content, TempCardRechargeSuccessFragment.newInstance(orderJson))
                                .commitAllowingStateLoss();

                        break;
                }
            }

        }
    }

}

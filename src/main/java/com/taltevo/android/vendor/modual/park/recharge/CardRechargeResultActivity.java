/*
 * Shows the outcome of a parking recharge order after payment. onCreate wraps the content
 * container in a UiSceneView, reads the type, lot id and order id from the intent, sets the title
 * by type, asks mParkHandler for the order result, and finishes earlier flow screens held in their
 * static mActivity fields. The handler sends a response to onRequestComplete, which serializes the
 * returned order to JSON and swaps CardRechargeFailFragment or CardRechargeSuccessFragment into
 * R.id.content_container. Errors go to onError instead. A retry from the scene view repeats the
 * same request with the stored ids.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.widget.FrameLayout;

import com.taltevo.android.R;
import com.taltevo.android.annotation.Router;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.apply.ApplyProgressActivity;
import com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity;
import com.taltevo.android.vendor.modual.workflow.FlowCaseSimpleDetailActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.parking.GetRechargeOrderResultRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;

/**
 * 付款后的结果页
 */
@Router(value = {"parking/monthCardRechargeStatus"}, longParams = {"orderId"})
public class CardRechargeResultActivity extends BaseFragmentActivity implements UiSceneView.OnUiSceneRetryListener {
    // Page types passed through the "type" extra. CardRechargeSuccessFragment declares the same
    // two values and compares against them, so the two sets must stay equal.
    public static final int TYPE_CARD_RECHARGE = 1;
    public static final int TYPE_APPLY_PROCESS = 2;

    private UiSceneView mUiSceneView;
    private FrameLayout mFrameRoot;
    private FrameLayout mContentContainer;

    private int mType;
    private long mParkingLotId;
    // Boxed so it can be handed straight to getRechargeOrderResult. parseArguments sets it to 0
    // when the extra is absent.
    private Long mOrderId;

    // Bridges network requests to this activity. call and cancel act on the Volley request
    // directly, the progress and state callbacks do nothing, and results or errors come back
    // through onComplete and onError.
    private ParkHandler mParkHandler = new ParkHandler(this) {
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState fsmState) {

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
            onRequestComplete(request,response);
        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {

            // Every error marks the scene as failed. Only a 500 also puts a fail fragment, with no
            // description and no order JSON, into the container.
            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
            if (errorCode == 500) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content_container,CardRechargeFailFragment.newInstance(null,null)).commitAllowingStateLoss();
            }
            return false;
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    public static void actionActivity(Context context, int type, long parkingLotId, Long orderId) {
        Intent intent = new Intent(context, CardRechargeResultActivity.class);
        // SINGLE_TOP lets an instance already on top of the task receive the intent instead of a
        // second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("orderId", orderId);
        intent.putExtra("parkingLotId", parkingLotId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_alliance_cate);
        initView();
        initListener();
        loadData();
        // Runs after loadData has issued the request, so the earlier flow pages close while the
        // result loads and the user cannot go back into them.
        finishBeforeActivity();//销毁业务逻辑之前的页面
    }

    private void finishBeforeActivity() {
        if (CardRenewalActivity.mActivity != null) {
            CardRenewalActivity.mActivity.finish();
        }
        if (CardRechargeActivity.mActivity != null) {
            CardRechargeActivity.mActivity.finish();
        }
        if (ApplyProgressActivity.mActivity != null) {
            ApplyProgressActivity.mActivity.finish();
            // The detail and payment-confirm pages are closed only when the apply-progress page is
            // still alive.
            if (FlowCaseSimpleDetailActivity.mActivity != null) {
                FlowCaseSimpleDetailActivity.mActivity.finish();
            }
            if(PaymentConfirmActivity.mActivity != null){
                PaymentConfirmActivity.mActivity.finish();
            }
        }
    }

    private void loadData() {
        parseArguments();
        if (mType == TYPE_CARD_RECHARGE) {
            setTitle("月卡充值");
        } else if (mType == TYPE_APPLY_PROCESS) {
            setTitle("缴费成功");
        }
        mParkHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    private void initView() {
        mFrameRoot = findViewById(R.id.frame_root);
        mContentContainer = findViewById(R.id.content_container);
        mUiSceneView = new UiSceneView(this,mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
    }

    private void initListener() {
        mUiSceneView.setOnRetryListener(this);
    }

    private void parseArguments() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // A missing type defaults to 1, the card recharge page. Missing ids default to 0.
            mType = bundle.getInt("type", 1);
            mParkingLotId = bundle.getLong("parkingLotId", 0);
            mOrderId = bundle.getLong("orderId", 0);
        }
    }

    @Override
    public void onUiSceneRetry() {
        // Reuses the ids read in parseArguments, so a retry asks about exactly the same order.
        mParkHandler.getRechargeOrderResult(mParkingLotId, mOrderId);
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        hideProgress();
        GetRechargeOrderResultRestResponse resultRestResponse = (GetRechargeOrderResultRestResponse) response;
        ParkingRechargeOrderDTO result = resultRestResponse.getResponse();

        // The order is re-serialized so the chosen fragment can rebuild it from its arguments as a
        // plain string.
        String json = GsonHelper.toJson(result);
        if (result != null && result.getStatus() != null) {
            Byte payStatus = result.getStatus();
            // Only a status that maps to FAILED leads to the fail page; any other status falls to
            // the success page. For example, a FAILED order gives CardRechargeFailFragment with
            // the server's error description, and any other order gives
            // CardRechargeSuccessFragment with mType.
            ParkingRechargeOrderStatus orderStatus = ParkingRechargeOrderStatus.fromCode(payStatus);
            if (payStatus != null) {
                switch (orderStatus) {
                    case FAILED:
                        //充值失败的页面
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content_container,
                                        CardRechargeFailFragment.newInstance(result.getErrorDescription(), json))
                                .commitAllowingStateLoss();
                        // commitAllowingStateLoss lets the swap go through even if the response
                        // arrives after the activity has saved its state.
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        break;
                    default:
                        //充值成功的页面
                        getSupportFragmentManager()
                                .beginTransaction()
                                .replace(R.id.content_container, CardRechargeSuccessFragment.newInstance(mType, json))
                                .commitAllowingStateLoss();
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                        break;
                }
            }
        }
    }

}

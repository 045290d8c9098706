/*
 * Shows the details of a monthly parking card before it is opened and lets the user pay for it.
 * onCreate reads the launch extras, builds the views, shows a loading scene and sends two requests
 * through mHandler. Responses arrive in onRequestComplete and are told apart by request id: 2015
 * carries the open-card info that fills the amount, plate, card type, monthly price and dates;
 * 2001 carries the card config that sets the prepaid month count and the tip, and moves the pay
 * button to state 1. The pay click sends a recharge order built from that stored info and month
 * count. The 1004 order response is handed to ZlPayManager, and the payment outcome returns as a
 * PaymentNotifyEvent on the main thread.
 */
package com.taltevo.android.vendor.modual.park.workflow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.CardRechargeResultActivity;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.GetOpenCardInfoRestResponse;
import com.taltevo.rest.parking.GetParkingRequestCardConfigRestResponse;
import com.taltevo.rest.parking.OpenCardInfoDTO;
import com.taltevo.rest.parking.ParkingRequestCardConfigDTO;
import com.taltevo.rest.user.UserInfo;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 缴费确认
 */
public class PaymentConfirmActivity extends BaseFragmentActivity {
    private UiSceneView mUiSceneView;
    private SubmitTextView mPayBtn;
    private TextView mTvMoney;
    private TextView mTvPlateNum;
    private TextView mTvCardType;
    private TextView mTvMonthly;
    private TextView mTvOpenDate;
    private TextView mTvEffectiveDate;
    private TextView mTvTips;

    /**
     * Keeps at most two decimals and drops trailing zeros, so 150.5 prints as "150.5" and 150.0 as
     * "150".
     */
    private final DecimalFormat mDecimalFormat = new DecimalFormat("#.##");

    /**
     * Set in onCreate and cleared in onDestroy, so it points to the live instance or is null;
     * being public static, code outside this class can reach it.
     */
    public static PaymentConfirmActivity mActivity;

    /**
     * These keys are used by actionActivityForResult to write the extras and by parseArguments to
     * read them, so both sides must use the same constants.
     */
    private static final String INTENT_OWNER_TYPE = "owner_type";
    private static final String INTENT_OWNER_ID = "owner_id";
    private static final String INTENT_PARKINGLOT_ID = "parkinglot_id";
    private static final String INTENT_PLATE_NUM = "plate_num";
    private static final String INTENT_FLOWCASE_ID = "flowcase_id";
    private static final String INTENT_REQUEST_ID = "request_id";

    private FrameLayout mTopLayout;
    private String mOwnerType;
    private long mOwnerId;
    private long mParkinglotId;
    private String mPlateNum;
    private long mParkingCardRequestId;
    private long mFlowId;
    /**
     * Boxed so that null means no order has been created yet; onPaymentNotifyEvent ignores every
     * event until the 1004 response assigns it.
     */
    private Long mOrderId;
    /**
     * Number of months to prepay, taken from the 2001 config; it stays 0 until that response
     * arrives and is sent as-is with the recharge order.
     */
    private int mMonthCount;

    /**
     * Formats the open and expiry timestamps as dates such as 2020-03-01, using the device's
     * default time zone.
     */
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * The context is cast to Activity for startActivityForResult, so a non-Activity context throws
     * ClassCastException; requestCode is the code the caller later sees with RESULT_OK.
     */
    public static void actionActivityForResult(Context context, int requestCode,
                                               String ownerType, long ownerId, long parkinglotId,
                                               String plateNum, long flowcaseId, long requestId) {
        Intent intent = new Intent(context, PaymentConfirmActivity.class);
        intent.putExtra(INTENT_OWNER_TYPE, ownerType);
        intent.putExtra(INTENT_OWNER_ID, ownerId);
        intent.putExtra(INTENT_PARKINGLOT_ID, parkinglotId);
        intent.putExtra(INTENT_PLATE_NUM, plateNum);
        intent.putExtra(INTENT_FLOWCASE_ID, flowcaseId);
        intent.putExtra(INTENT_REQUEST_ID, requestId);
        ((Activity)context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_payment_confirm);

        setTitle("开通月卡");
        mActivity = this;
        // Order matters: loadData reads the ids set by parseArguments and the mUiSceneView created
        // by initView.
        parseArguments();
        initView();
        loadData();
    }

    private void initView() {
        mTvMoney = (TextView) findViewById(R.id.tv_money);
        mTvPlateNum = (TextView) findViewById(R.id.tv_plate_num);
        mTvCardType = (TextView) findViewById(R.id.tv_card_type);
        mTvMonthly = (TextView) findViewById(R.id.tv_monthly);
        mTvOpenDate = (TextView) findViewById(R.id.tv_open_date);
        mTvEffectiveDate = (TextView) findViewById(R.id.tv_effective_date);
        mPayBtn = (SubmitTextView) findViewById(R.id.btn_pay);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

        mTopLayout = (FrameLayout) findViewById(R.id.top_layout);
        // The scene view overlays mTopLayout with loading, empty, failed and network states; retry
        // on failure is turned off, so a failed load offers no retry from this screen.
        mUiSceneView = new UiSceneView(this, mTopLayout);
        mUiSceneView.setEmptyMsg("数据加载失败");
        mUiSceneView.setFailedMsg("数据加载失败");
        mUiSceneView.setFailedImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setEmptyImage(R.drawable.uikit_blankpage_empty_icon);
        mUiSceneView.setRetryOnFailEnable(false);
        mTopLayout.addView(mUiSceneView.getView());

        mPayBtn.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // With no cached user the click does nothing at all; with no phone numbers the
                // order is sent with a null phone.
                UserInfo userInfo = UserCacheSupport.get(PaymentConfirmActivity.this);
                if (userInfo != null) {
                    String phoneStr = null;
                    if (userInfo.getPhones() != null && userInfo.getPhones().size() > 0)
                        phoneStr = userInfo.getPhones().get(0);
                    String payerName = userInfo.getNickName();
                    // infoDTO is filled only by the 2015 response, so clicking before it arrives,
                    // or after it came back empty, shows the error toast instead of ordering.
                    if (infoDTO != null) {
                        mHandler.createParkingRechargeOrder(
                                infoDTO.getParkingLotId(),
                                infoDTO.getPlateNumber(),
                                payerName,
                                phoneStr,
                                infoDTO.getCardNumber(),
                                infoDTO.getRateToken(),
                                infoDTO.getRateName(),
                                mMonthCount,
                                infoDTO.getPayMoney(),
                                infoDTO.getOrderType(),
                                null,
                                mOwnerId);
                    } else ToastManager.showToastShort(PaymentConfirmActivity.this, "充值出错");
                }
            }});

        // The button starts in state 0; it changes to 1 only when the 2001 config arrives with a
        // non-null body, to 2 while an order request runs, and back to 1 when that request is
        // done.
        mPayBtn.updateState(0);
    }

    private void parseArguments() {
        // Without extras every id stays 0 and the owner type and plate stay null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mOwnerType = bundle.getString(INTENT_OWNER_TYPE);
            mOwnerId = bundle.getLong(INTENT_OWNER_ID, 0);
            mParkinglotId = bundle.getLong(INTENT_PARKINGLOT_ID, 0);
            mPlateNum = bundle.getString(INTENT_PLATE_NUM);
            mParkingCardRequestId = bundle.getLong(INTENT_REQUEST_ID, 0);
            mFlowId = bundle.getLong(INTENT_FLOWCASE_ID, 0);
        }
    }

    private void loadData() {
        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING);
        // A zero owner id falls back to the current community id before either request, so both
        // requests and the later order use the same owner.
        if (mOwnerId == 0) mOwnerId = CommunityHelper.getCommunityId();
        mHandler.getOpenCardInfo(mParkinglotId, mParkingCardRequestId, mPlateNum, mOwnerId);
        mHandler.getParkingRequestCardConfig(mParkinglotId, mFlowId, mOwnerId);
    }

    private void onRequestComplete (final RestRequestBase request, final RestResponseBase response) {
        // Only these four ids are handled; responses to any other request are ignored here.
        switch (request.getId())  {
            case 2015:
                // A null 2015 response leaves the loading scene up; the QUIT state in mHandler
                // then replaces it.
                if (response != null) {
                    GetOpenCardInfoRestResponse resp = (GetOpenCardInfoRestResponse)response;
                    infoDTO = resp.getResponse();
                    if (infoDTO != null) {
                        Calendar calendar = Calendar.getInstance();
                        // A null amount shows "￥0" with no unit; 300 shows "￥300元" and 150.5 shows
                        // "￥150.5元".
                        mTvMoney.setText(infoDTO.getPayMoney() == null ? "￥0" : "￥" + mDecimalFormat.format(infoDTO.getPayMoney()) + "元");
                        mTvPlateNum.setText(infoDTO.getPlateNumber() == null ? " " : infoDTO.getPlateNumber());
                        mTvCardType.setText(infoDTO.getCardType() == null ? " " : infoDTO.getCardType());
                        // The price goes through floatValue instead of mDecimalFormat, so a price
                        // of 300 shows as "300.0元/月".
                        mTvMonthly.setText(infoDTO.getPrice() == null ? " " : infoDTO.getPrice().floatValue() + "元/月");

                        if (infoDTO.getOpenDate() != null) {
                            // Open and expiry dates are epoch milliseconds; a single Calendar is
                            // reused for both, and a null date leaves that text unchanged.
                            calendar.setTimeInMillis(infoDTO.getOpenDate());
                            Date date = calendar.getTime();
                            String str = FORMAT.format(date);
                            mTvOpenDate.setText(str);
                        }

                        if (infoDTO.getExpireDate() != null) {
                            calendar.setTimeInMillis(infoDTO.getExpireDate());
                            Date date = calendar.getTime();
                            String str = FORMAT.format(date);
                            mTvEffectiveDate.setText(str);
                        }
                    }
                    // The success scene is shown even when the body is null, provided the response
                    // itself is not null.
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                }
                break;
            case 2001:
                GetParkingRequestCardConfigRestResponse resp = (GetParkingRequestCardConfigRestResponse)response;
                ParkingRequestCardConfigDTO dto = resp.getResponse();
                if (dto != null) {
                    // Recharge type 1 charges the first month as a full month; any other value
                    // charges it by the actual days. With a month count of 3 the tip says 3 months
                    // must be prepaid.
                    byte requestRechargeType = dto.getRequestRechargeType();
                    // A null month count becomes 0, and that 0 is what the order later sends.
                    mMonthCount = dto.getRequestMonthCount() == null ? 0 :
                            dto.getRequestMonthCount().intValue();
                    if (requestRechargeType == 1) {
                        mTvTips.setText("注：开通月卡前，需预交" + mMonthCount + "个月的费用，首月费用按整月计算");
                    } else {
                        mTvTips.setText("注：开通月卡前，需预交" + mMonthCount + "个月的费用，首月费用按实际天数计算");
                    }

                    mPayBtn.updateState(1);
                }
                break;
            case 2033:
                CreateParkingRechargeGeneralOrderRestResponse generalOrderRresp = (CreateParkingRechargeGeneralOrderRestResponse)response;
                // For the 2033 response, payment goes to the returned pay URL through UrlHandler
                // instead of ZlPayManager.
                UrlHandler.redirect(PaymentConfirmActivity.this, generalOrderRresp.getResponse().getPayUrl());
                break;
            case 1004:
                CreateParkingRechargeOrderRestResponse orderResp = (CreateParkingRechargeOrderRestResponse)response;
                CommonOrderDTO orderDto = orderResp.getResponse();
                if (orderDto != null) {
                    // The order number is stored as a long for the result screen; an empty one
                    // becomes 0, and any other value must be numeric for Long.parseLong to
                    // succeed.
                    mOrderId = (Utils.isNullString(orderDto.getOrderNo())) ? 0L : Long.parseLong(orderDto.getOrderNo());
                    // The order fields, including signature, app key, timestamp and random number,
                    // are copied one for one into the structure ZlPayManager.pay takes.
                    ZlPayOrderInfoDTO orderInfoDTO = new ZlPayOrderInfoDTO();
                    orderInfoDTO.orderType = orderDto.getOrderType();
                    orderInfoDTO.subject = orderDto.getSubject();
                    orderInfoDTO.body = orderDto.getBody();
                    orderInfoDTO.totalFee = String.valueOf(orderDto.getTotalFee());
                    orderInfoDTO.orderNo = orderDto.getOrderNo();
                    orderInfoDTO.signature = orderDto.getSignature();
                    orderInfoDTO.appKey = orderDto.getAppKey();
                    orderInfoDTO.timestamp = orderDto.getTimestamp();
                    orderInfoDTO.randomNum = orderDto.getRandomNum();

                    ZlPayManager.getInstance().pay(PaymentConfirmActivity.this, orderInfoDTO);
                }
                break;
        }
    }

    /**
     * Reports RESULT_OK to the caller of actionActivityForResult and then closes this screen.
     */
    public void finishActivityForResult() {
        setResult(RESULT_OK);
        PaymentConfirmActivity.this.finish();
    }

    /**
     * Status 0 opens the result screen with type 2, the lot id and the order id, then finishes
     * without setting a result; -2 shows a cancelled dialog and -1 a failure dialog, leaving the
     * screen open so the user can pay again; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        if (mOrderId != null) {
            if (event.getStatus() == 0) {
                CardRechargeResultActivity.actionActivity(PaymentConfirmActivity.this, 2, mParkinglotId, mOrderId);
                PaymentConfirmActivity.this.finish();
            } else if (event.getStatus() == -2) {
                AlertDialog dialog = new AlertDialog.Builder(PaymentConfirmActivity.this).setMessage("您已取消支付")
                        .setPositiveButton("我知道了", null).create();
                dialog.show();
            } else if (event.getStatus() == -1) {
                AlertDialog dialog = new AlertDialog.Builder(PaymentConfirmActivity.this).setMessage("支付失败，请重试")
                        .setPositiveButton("我知道了", null).create();
                dialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so it does not keep pointing to a destroyed activity.
        mActivity = null;
    }

    /**
     * Shared by the pay click and the QUIT state: its presence allows ordering and suppresses the
     * network-unavailable scene.
     */
    private OpenCardInfoDTO infoDTO;

    /**
     * Bridges the REST layer to this screen: completions go to onRequestComplete, call runs the
     * request through executeRequest, and cancel cancels the Volley request.
     */
    private ParkHandler mHandler = new ParkHandler(this) {
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener onRequestForResultListener, Intent intent, int requestCode) {

        }

        @Override
        public boolean onError(RestRequestBase request, int errorCode, String errorDescription) {
            // For request 2002 only, an error puts the pay button back to state 1; errors on other
            // requests change nothing here.
            switch (request.getId()) {
                case 2002:
                    mPayBtn.updateState(1);
                    break;
            }
            return false;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // Order requests 1004 and 2033 put the button in state 2 while RUNNING and return it
            // to state 1 when DONE.
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        case 1004:
                        case 2033:
                            mPayBtn.updateState(2);
                            break;
                    }
                    break;
                case DONE:
                    switch (request.getId()) {
                        case 1004:
                        case 2033:
                            mPayBtn.updateState(1);
                            break;

                    }
                    break;
                case QUIT:
                    // The network-unavailable scene is shown only when the device is offline and
                    // no card info has loaded yet; in every other case the loading overlay is
                    // replaced by the success scene.
                    if (!TaltevoApp.getNetHelper().isConnected() && infoDTO == null) {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.NETWORK_UNAVAILABLE);
                    } else {
                        mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                    }
                    switch (request.getId()) {
                        case 2002:
                            mPayBtn.updateState(1);
                            break;
                    }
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
    };
}

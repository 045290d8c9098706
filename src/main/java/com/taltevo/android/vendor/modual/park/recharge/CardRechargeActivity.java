/*
 * Shows a parking card's details, lets the user pick a recharge rate and an invoice type, and
 * starts payment for the chosen rate. actionActivity packs the card JSON and the discount and
 * invoice flags into the Intent. onCreate builds the views, wires clicks, then loadData parses the
 * card, fills the header and fires the rate request (id 1003) and, if enabled, the invoice-type
 * request (id 1014) through mHandler. Responses reach onRequestComplete keyed by request id, which
 * fills the grid, sets the default invoice type, or starts payment (1004 through ZlPayManager,
 * 2033 by opening a pay URL). A 1004 payment's outcome comes back as a PaymentNotifyEvent.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.recharge.adapter.RechargeGridAdapter;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.vendor.modual.park.widget.GridSpacingItemDecoration;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ListParkingRechargeRatesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingRechargeRateDTO;
import com.taltevo.rest.parking.ParkingSupportOnlinePaidStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardRechargeActivity extends BaseFragmentActivity {

    /**
     * Static handle on the live instance: set in onCreate and cleared in onDestroy, so it is null
     * whenever no screen is alive.
     */
    public static CardRechargeActivity mActivity;

    /**
     * Formats the card end date with Chinese year, month and day markers for the validity line.
     */
    private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    private FrameLayout mFrameRoot;
    private LinearLayout mContentContainer;
    private UiSceneView mUiSceneView;

    private TextView mTvOwnerName;
    private TextView mTvPlateNumber;
    private TextView mTvCardType;
    private TextView mTvValidityPeriod;
    private RecyclerView mRecyclerView;
    private TextView mTvSpecialPrice;
    private View mDivider;
    private LinearLayout mInvoiceContainer;
    private TextView mTvInvoiceType;
    private SubmitTextView mBtnConfirm;
    private TextView mTvTips;

    private RechargeGridAdapter mAdapter;
    private AlertDialog mAlertDialog;
    private BottomDialog mInvoiceDialog;

    private ParkingCardDTO parkingCardDTO;
    /**
     * Rate submitted on confirm: preset to the first rate when the list loads, replaced by the
     * adapter's selection on each confirm, and left null when no rates come back, which makes the
     * confirm button just close the screen.
     */
    private ParkingRechargeRateDTO parkingRechargeRateDTO;
    private String monthlyDiscount;
    /**
     * Compared with ParkingConfigFlag.SUPPORT to decide whether the discount tip is shown, and
     * also handed to the grid adapter.
     */
    private Byte monthlyDiscountFlag;
    private Byte invoiceFlag;
    private String json;
    /**
     * Order number from the 1004 response, or 0 if it was blank; it stays null until then, so
     * payment events arriving before an order exists are ignored.
     */
    private Long mOrderId;
    /**
     * Invoice type id sent with the general order: the first type from the 1014 response by
     * default, 0 after the user picks "no invoice", and null if no invoice types were loaded.
     */
    private Long mInvoiceType;
    /**
     * Replaced wholesale by the 1014 response; the invoice row opens its dialog only while this
     * list is non-empty.
     */
    private List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();

    /**
     * The Byte flags are stored as Serializable extras, which is why loadData reads them back with
     * getSerializableExtra and a cast.
     */
    public static void actionActivity(Context context, String json, String monthlyDiscount, Byte monthlyDiscountFlag, Byte invoiceFlag) {
        Intent intent = new Intent(context, CardRechargeActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("monthlyDiscount", monthlyDiscount);
        intent.putExtra("monthlyDiscountFlag", monthlyDiscountFlag);
        intent.putExtra("invoiceFlag", invoiceFlag);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Adapts ParkHandler callbacks to this screen: requests run through executeRequest, cancels go
     * straight to the request, and successful responses go to onRequestComplete. Errors and state
     * changes are mapped per request id onto the loading scene and the confirm button, while the
     * progress hooks and requestForResult do nothing.
     */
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
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        @Override
        public boolean onError(RestRequestBase request, int error, String message) {
            // Reports the error as handled only for the rate request (1003), after switching to
            // the failed scene. For order requests (1004, 2033) it resets the button but returns
            // false, as it does for every other id.
            boolean handle = true;
            switch (request.getId()) {
                case 1003:// recharge rates
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    break;
                case 1004:// recharge order
                case 2033:// general recharge order
                    // State 1 is the idle button state, the same state onStateChanged restores
                    // when an order request ends; state 2 is set while the request runs.
                    mBtnConfirm.updateState(1);
                    handle = false;
                    break;
                default:
                    handle = false;
                    break;
            }
            return handle;
        }

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            // For the order requests, RUNNING puts the button into state 2, and DONE or QUIT puts
            // it back to state 1, so the button reflects whether an order request is in flight.
            switch (state) {
                case RUNNING: {
                    switch (request.getId()) {
                        case 1004:
                        case 2033:
                            mBtnConfirm.updateState(2);
                            break;
                    }
                }
                break;
                case DONE:
                case QUIT: {
                    switch (request.getId()) {
                        case 1003:
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                            break;
                        case 1004:
                        case 2033:
                            mBtnConfirm.updateState(1);
                            break;
                    }
                }
                break;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

        }
    };

    /**
     * Dispatches on the request id, and each case casts the response to the type that request
     * returns, so a case must stay paired with the request that carries its id.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 1003: { // recharge rates
                ListParkingRechargeRatesRestResponse restResponse = (ListParkingRechargeRatesRestResponse) response;
                List<ParkingRechargeRateDTO> dtoList = restResponse.getResponse();
                // With rates, the grid gets an adapter, the first rate becomes the fallback
                // selection and the button reads "确定". With an empty or null list, the grid is
                // hidden, the button reads "返回", and parkingRechargeRateDTO stays null, so the
                // confirm click finishes the activity.
                if (CollectionUtils.isNotEmpty(dtoList)) {
                    mAdapter = new RechargeGridAdapter(dtoList, monthlyDiscountFlag);
                    mRecyclerView.setAdapter(mAdapter);
                    parkingRechargeRateDTO = dtoList.get(0);
                    mBtnConfirm.setText("确定");
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    mBtnConfirm.setText("返回");
                }
                // Marked loaded in both branches, so an empty rate list still shows the card
                // header rather than an error scene.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
            }
            break;
            case 1004: { // recharge order
                CreateParkingRechargeOrderRestResponse restResponse = (CreateParkingRechargeOrderRestResponse) response;
                CommonOrderDTO dto = restResponse.getResponse();
                if (dto != null) {

                    // A blank order number becomes 0, and otherwise it is parsed as a long, for
                    // example "123456" gives 123456L. Setting mOrderId here is what lets
                    // onPaymentNotifyEvent act on the payment result.
                    mOrderId = Utils.isNullString(dto.getOrderNo()) ? 0 : Long.parseLong(dto.getOrderNo());

                    // Copies every order field the pay SDK needs into its DTO; totalFee is
                    // converted to a string with String.valueOf.
                    ZlPayOrderInfoDTO zlPayOrderInfoDTO = new ZlPayOrderInfoDTO();
                    zlPayOrderInfoDTO.orderType = dto.getOrderType();
                    zlPayOrderInfoDTO.subject = dto.getSubject();
                    zlPayOrderInfoDTO.body = dto.getBody();
                    zlPayOrderInfoDTO.totalFee = String.valueOf(dto.getTotalFee());
                    zlPayOrderInfoDTO.orderNo = dto.getOrderNo();
                    zlPayOrderInfoDTO.signature = dto.getSignature();
                    zlPayOrderInfoDTO.appKey = dto.getAppKey();
                    zlPayOrderInfoDTO.timestamp = dto.getTimestamp();
                    zlPayOrderInfoDTO.randomNum = dto.getRandomNum();

                    // Starts payment; the outcome arrives later through onPaymentNotifyEvent
                    // rather than as a return value.
                    ZlPayManager.getInstance().pay(this, zlPayOrderInfoDTO);
                }
            }
            break;
            case 2033: { // general recharge order
                CreateParkingRechargeGeneralOrderRestResponse restResponse = (CreateParkingRechargeGeneralOrderRestResponse) response;
                // Opens the returned payment URL through UrlHandler; this path never sets
                // mOrderId, so onPaymentNotifyEvent ignores any payment event that follows it.
                String url = restResponse.getResponse().getPayUrl();
                UrlHandler.redirect(this, url);
            }
            break;
            case 1014: {//发票类型列表
                ListParkingInvoiceTypesRestResponse restResponse = (ListParkingInvoiceTypesRestResponse) response;
                // The first invoice type becomes the default selection and its name is shown. An
                // empty or null list hides the invoice row and its divider, since
                // CollectionUtils.isNotEmpty treats null as empty.
                mParkingInvoiceTypeDTOs = restResponse.getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    ParkingInvoiceTypeDTO invoiceTypeDTO = mParkingInvoiceTypeDTOs.get(0);
                    mInvoiceType = invoiceTypeDTO.getId();
                    mTvInvoiceType.setText(invoiceTypeDTO.getName());

                    mDivider.setVisibility(View.VISIBLE);
                } else {
                    mDivider.setVisibility(View.GONE);
                    mInvoiceContainer.setVisibility(View.GONE);
                }
            }
            break;

            default:
                break;
        }
    }

    /**
     * Runs on the main thread and acts only after a 1004 order set mOrderId. Status 0 opens the
     * result screen (type 1, lot id, order id) and closes this one, -2 shows a cancelled notice,
     * -1 shows a failure notice, and any other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        if (mOrderId != null) {
            if (event.getStatus() == 0) {
                CardRechargeResultActivity.actionActivity(this, 1, parkingCardDTO.getParkingLotId(), mOrderId);
                finish();
            } else if (event.getStatus() == -2) {
                new AlertDialog.Builder(this).setMessage("您已取消支付").setPositiveButton("我知道了", null).create().show();
            } else if (event.getStatus() == -1) {
                new AlertDialog.Builder(this).setMessage("支付失败，请重试").setPositiveButton("我知道了", null).create().show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge);
        mActivity = this;

        // Order matters here: views must be bound before listeners are attached, and both must
        // exist before loadData fills them and fires requests whose callbacks touch them.
        initView();
        initListener();
        loadData();
    }

    private void initView() {

        mFrameRoot = (FrameLayout) findViewById(R.id.frame_root);
        mContentContainer = (LinearLayout) findViewById(R.id.content_container);

        // UiSceneView wraps the content container, and its view is added to the root frame so it
        // can show loading, failed or empty states over the content.
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());

        mTvOwnerName = (TextView) findViewById(R.id.tv_owner_name);
        mTvPlateNumber = (TextView) findViewById(R.id.tv_plate_number);
        mTvCardType = (TextView) findViewById(R.id.tv_card_type);
        mTvValidityPeriod = (TextView) findViewById(R.id.tv_validity_period);

        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Three-column grid with 4dp spacing; the decoration's column count must match the
        // GridLayoutManager span of 3 below, or the spacing will be misaligned.
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, StaticUtils.dpToPixel(4),
                false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        mTvSpecialPrice = (TextView) findViewById(R.id.tv_special_price);
        mDivider = findViewById(R.id.divider);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoiceType = (TextView) findViewById(R.id.tv_invoice_type);
        mBtnConfirm = (SubmitTextView) findViewById(R.id.btn_confirm);
        mTvTips = (TextView) findViewById(R.id.tv_tips);

    }

    private void initListener() {
        mBtnConfirm.setOnClickListener(mMildClickListener);
        mInvoiceContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {

        Intent intent = getIntent();
        // The card DTO comes only from the json extra, and every later step in this method and the
        // click handler reads from it.
        json = intent.getStringExtra("json");
        parkingCardDTO = GsonHelper.fromJson(json, ParkingCardDTO.class);

        monthlyDiscount = intent.getStringExtra("monthlyDiscount");
        monthlyDiscountFlag = (Byte) intent.getSerializableExtra("monthlyDiscountFlag");
        invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");

        // The tip shows only when the discount text is non-blank and the flag equals SUPPORT; for
        // example, a discount of "9.5" yields "注：线上充值月卡可享9.5折优惠".
        if (!Utils.isNullString(monthlyDiscount) && monthlyDiscountFlag != null &&
                ParkingConfigFlag.SUPPORT.getCode() == monthlyDiscountFlag) {
            mTvTips.setText("注：线上充值月卡可享" + monthlyDiscount + "折优惠");
        } else {
            mTvTips.setVisibility(View.GONE);
        }

        // The invoice row is shown and types are requested only when invoicing is supported;
        // otherwise the row stays hidden and mInvoiceType remains null in the order request.
        if (invoiceFlag != null && invoiceFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            mDivider.setVisibility(View.VISIBLE);
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(parkingCardDTO.getParkingLotId());
        } else {
            mDivider.setVisibility(View.GONE);
            mInvoiceContainer.setVisibility(View.GONE);
        }


        String plateOwnerName = "";
        // Owner name falls back in order: card owner, organization contact, then user nickname.
        // A null owner name falls through to the next choice.
        if (parkingCardDTO.getPlateOwnerName() != null
                && !Utils.isNullString(parkingCardDTO.getPlateOwnerName().trim())) {
            plateOwnerName = parkingCardDTO.getPlateOwnerName().trim();
        } else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
            plateOwnerName = OrganizationHelper.getContactName().trim();
        } else if (UserCacheSupport.get(this) != null
                && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
            plateOwnerName = UserCacheSupport.get(this).getNickName().trim();
        }
        // A one-character name is shown as a single "*". Longer names go through ParkUtil.replace
        // with position length minus 2 and '*'; for a two-character name that position is 0.
        if (!Utils.isNullString(plateOwnerName)) {
            int length = plateOwnerName.trim().length();
            if (length == 1) {
                mTvOwnerName.setText("*");
            } else if (length > 1){
                mTvOwnerName.setText(ParkUtil.replace(plateOwnerName, plateOwnerName.length() - 2, '*'));
            }
        } else {
            mTvOwnerName.setVisibility(View.GONE);
        }

        // The plate is shown with a space after its first two characters, for example "AB12345" is
        // shown as "AB 12345".
        if (!Utils.isNullString(parkingCardDTO.getPlateNumber())) {
            mTvPlateNumber.setText(parkingCardDTO.getPlateNumber().substring(0, 2) + " " +
                    parkingCardDTO.getPlateNumber().substring(2));
        }
        if (!Utils.isNullString(parkingCardDTO.getCardType())) {
            mTvCardType.setText(parkingCardDTO.getCardType());
        }
        if (parkingCardDTO.getEndTime() != null) {
            mTvValidityPeriod.setText("有效期至" + SDF.format(parkingCardDTO.getEndTime()));
        }
        if (!Utils.isNullString(parkingCardDTO.getFreeAmount())) {
            mTvSpecialPrice.setVisibility(View.VISIBLE);
            mTvSpecialPrice.setText(parkingCardDTO.getFreeAmount());
        } else {
            mTvSpecialPrice.setVisibility(View.GONE);
        }
        // The rate request goes out last, after the header is filled; its response arrives as id
        // 1003.
        mHandler.listParkingRechargeRates(parkingCardDTO.getParkingLotId(), parkingCardDTO.getCardNumber(),
                parkingCardDTO.getPlateNumber());
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // A non-null parkingRechargeRateDTO serves as the sign that rates loaded. The confirm
            // click either blocks plates that cannot pay online or creates a general order (2033)
            // from the card fields, the selected rate and mInvoiceType.
            switch (v.getId()) {
                case R.id.btn_confirm:
                    if (parkingRechargeRateDTO != null) {
                        parkingRechargeRateDTO = mAdapter.getSelectedItem();
                        if (parkingCardDTO.getIsSupportOnlinePaid() != null &&
                                parkingCardDTO.getIsSupportOnlinePaid() == ParkingSupportOnlinePaidStatus.NOTSUPPORT.getCode()) {
                            // The "not supported" dialog is built once and reused; its OK button
                            // closes the screen, guarded by isFinishing so finish is not requested
                            // twice.
                            if (mAlertDialog == null) {
                                mAlertDialog = new AlertDialog.Builder(CardRechargeActivity.this)
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("抱歉，该车牌号不支持线上支付。")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                if (!isFinishing()) {
                                                    finish();
                                                }
                                            }
                                        })
                                        .create();
                            }
                            mAlertDialog.show();
                        } else {
                            mHandler.createParkingRechargeGeneralOrder(parkingCardDTO.getParkingLotId(),
                                    parkingCardDTO.getPlateNumber(), parkingCardDTO.getPlateOwnerName(),
                                    parkingCardDTO.getPlateOwnerPhone(), parkingCardDTO.getCardNumber(),
                                    parkingRechargeRateDTO.getRateToken(), parkingRechargeRateDTO.getRateName(),
                                    parkingRechargeRateDTO.getMonthCount(), parkingRechargeRateDTO.getPrice(), null,
                                    mInvoiceType);
                        }

                    } else {
                        finish();
                    }
                    break;

                case R.id.invoice_container:
                    // The invoice dialog is built once, from the list as it stands at the first
                    // tap, so later list changes do not appear in it. Each type's Long id is
                    // narrowed to int for the dialog item.
                    if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                        if (mInvoiceDialog == null) {
                            ArrayList<BottomDialogItem> item = new ArrayList<>();
                            for (ParkingInvoiceTypeDTO parkingInvoiceTypeDTO : mParkingInvoiceTypeDTOs) {
                                item.add(new BottomDialogItem(parkingInvoiceTypeDTO.getId().intValue(),
                                        parkingInvoiceTypeDTO.getName()));
                            }
                            // Id 0 stands for no invoice; choosing this item sets mInvoiceType to
                            // 0.
                            item.add(new BottomDialogItem(0, "不需要发票"));

                            mInvoiceDialog = new BottomDialog(CardRechargeActivity.this, item, new InvoiceTypeChooseListener());

                        }
                        mInvoiceDialog.show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static handle so it never points at a destroyed activity.
        mActivity = null;
    }

    private class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem item) {
            // 65536 marks the dialog's non-selectable item
            if (item.id != 65536) {
                // The chosen item's int id is widened back to long for the order request, its
                // title replaces the shown type, and only then is the dialog closed.
                mInvoiceType = (long) item.getId();
                mTvInvoiceType.setText(item.getTitle());
                mInvoiceDialog.dismiss();
            }
        }
    }
}

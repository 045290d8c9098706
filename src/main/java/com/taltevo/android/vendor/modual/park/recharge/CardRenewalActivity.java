/*
 * Shows a parking card's renewal screen and takes the user through paying for it. The launching
 * intent carries the card as JSON plus discount, invoice and expiry extras. loadData fills the
 * static views and then asks the handler for renewal pricing and, when invoices are enabled, for
 * invoice types. Replies come back through the ParkHandler subclass into onRequestComplete, which
 * fills the price, period and invoice views and switches the scene view. Confirm either shows a
 * not-supported dialog or creates an order, and the payment manager's EventBus event then opens
 * the result screen or shows a cancel or failure message.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZlPayManager;
import com.taltevo.android.pay.ZlPayOrderInfoDTO;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.sdk.widget.dialog.BottomDialog;
import com.taltevo.android.sdk.widget.dialog.BottomDialogItem;
import com.taltevo.android.utils.TintUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.main.view.UiSceneView;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.order.CommonOrderDTO;
import com.taltevo.rest.parking.CreateParkingRechargeGeneralOrderRestResponse;
import com.taltevo.rest.parking.CreateParkingRechargeOrderRestResponse;
import com.taltevo.rest.parking.GetExpiredRechargeInfoRestResponse;
import com.taltevo.rest.parking.ListParkingInvoiceTypesRestResponse;
import com.taltevo.rest.parking.ParkingCardDTO;
import com.taltevo.rest.parking.ParkingConfigFlag;
import com.taltevo.rest.parking.ParkingExpiredRechargeInfoDTO;
import com.taltevo.rest.parking.ParkingInvoiceTypeDTO;
import com.taltevo.rest.parking.ParkingSupportOnlinePaidStatus;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 续充页面
 */
public class CardRenewalActivity extends BaseFragmentActivity {

    private TextView mTvOwnerName;
    private TextView mTvPlateNumber;
    private TextView mTvCardType;
    private TextView mTvStartPeriod;
    private TextView mTvPrice;
    private ImageView mImgDiscount;
    private TextView mTvOriginalPrice;
    private TextView mTvEndPeriod;
    private LinearLayout mInvoiceContainer;
    private TextView mTvInvoiceType;
    private SubmitTextView mBtnConfirm;
    private TextView mTvTips;
    private View mDivider;

    private UiSceneView mUiSceneView;
    private LinearLayout mContentContainer;
    private FrameLayout mFrameRoot;

    /**
     * Starts as an empty list so the invoice click handler can test it before the invoice-type
     * reply arrives; that reply replaces it as a whole, and a null reply keeps the picker from
     * opening because CollectionUtils.isNotEmpty treats null as empty.
     */
    private List<ParkingInvoiceTypeDTO> mParkingInvoiceTypeDTOs = new ArrayList<>();
    /**
     * Built once on the first tap from the list held at that moment and reused after that, so a
     * later change to mParkingInvoiceTypeDTOs does not reach the picker.
     */
    private BottomDialog mInvoiceDialog;
    /**
     * Not-supported dialog, created on the first confirm tap and shown again on later taps.
     */
    private AlertDialog mAlertDialog;

    private String json;
    /**
     * Parsed from json in loadData; every request and label on this page reads its lot id, plate
     * and owner fields.
     */
    private ParkingCardDTO parkingCardDTO;
    /**
     * Discount text shown in the tips line only while monthlyDiscountFlag equals the SUPPORT code.
     */
    private String monthlyDiscount;
    private Byte monthlyDiscountFlag;
    private Byte invoiceFlag;
    /**
     * Current expiry as epoch milliseconds; SDF.format accepts the Long as a Number and turns it
     * into a date.
     */
    private Long endTime;
    /**
     * Invoice type id sent with the order: null until invoice types load or the user picks one,
     * the first type's id after the list loads, and 0 when the user picks the no-invoice item.
     */
    private Long mInvoiceType;
    private AppCompatImageView mParkingFeePrice;

    /**
     * Set only once an order reply arrives; onPaymentNotifyEvent ignores every event while it is
     * null, and an empty order number is stored as 0.
     */
    private Long mOrderId;

    /**
     * Public static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static CardRenewalActivity mActivity;
    /**
     * Expired-recharge reply; it stays null both before that reply and when the server sends no
     * content, and confirm tests it to choose between ordering and closing.
     */
    private ParkingExpiredRechargeInfoDTO dto;
    /**
     * Keeps at most two decimals and drops trailing zeros, so 300.0 prints as "300" and 12.5 as
     * "12.5".
     */
    private static final DecimalFormat format = new DecimalFormat("#.##");
    /**
     * Formats both the current expiry and the post-renewal end period as year, month and day in
     * Chinese.
     */
    private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    /**
     * Writes each argument under the key that loadData reads back; the Byte and Long values travel
     * as Serializable extras, which is why loadData fetches them with getSerializableExtra and
     * casts them. FLAG_ACTIVITY_SINGLE_TOP stops a second launch from stacking another copy when
     * this screen is already on top.
     */
    public static void actionActivity(Context context ,String json, String monthlyDiscount, Byte monthlyDiscountFlag,
                                      Byte invoiceFlag, Long endTime) {
        Intent intent = new Intent(context, CardRenewalActivity.class);
        intent.putExtra("json", json);
        intent.putExtra("monthlyDiscount", monthlyDiscount);
        intent.putExtra("monthlyDiscountFlag", monthlyDiscountFlag);
        intent.putExtra("invoiceFlag", invoiceFlag);
        intent.putExtra("endTime", endTime);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Request ids seen here: 1003, 1004, 1014, 2005 and 2033. 1004 and 2033 are the two
     * order-creation calls that drive the confirm button's state; 2005 ending switches the page
     * to the loading-failed scene until its reply sets the success scene.
     */
    private ParkHandler mHandler = new ParkHandler(this) {

        // Puts the confirm button in state 2 while either order-creation request runs and returns
        // it to state 1 on DONE or QUIT, so the button follows the request's lifetime.
        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
            switch (state) {
                case RUNNING:
                    switch (request.getId()) {
                        // order creation requests
                        case 1004:
                        case 2033:
                            mBtnConfirm.updateState(2);
                            break;
                    }
                    break;
                case DONE:
                case QUIT:
                    switch (request.getId()) {
                        case 1004:
                        case 2033:
                            mBtnConfirm.updateState(1);
                            break;
                        case 2005:
                            mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                            break;
                    }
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

        // Sends all successful replies to onRequestComplete, which dispatches on the request id.
        @Override
        public void onComplete(RestRequestBase request, RestResponseBase response) {
            onRequestComplete(request, response);
        }

        // Returns true for the ids it reacts to and false for the rest; an order-creation error
        // re-enables the confirm button just as DONE does.
        @Override
        public boolean onError(RestRequestBase request, int errCode, String errText) {
            switch (request.getId()) {
                case 1004:
                case 2033:
                    mBtnConfirm.updateState(1);
                    return true;
                case 1003:
                    mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_FAILED);
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {
        }
    };

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View view) {
            switch (view.getId()) {
                case R.id.btn_confirm:
                    // A null dto means the pricing reply had no content and the button reads "返回",
                    // so the tap only closes the page.
                    if (dto != null) {
                        // A null support status counts as supported; only an explicit NOTSUPPORT
                        // code blocks the order.
                        if (parkingCardDTO.getIsSupportOnlinePaid() != null && parkingCardDTO.getIsSupportOnlinePaid() == ParkingSupportOnlinePaidStatus.NOTSUPPORT.getCode()) {
                            if (mAlertDialog == null) {
                                mAlertDialog = new AlertDialog.Builder(CardRenewalActivity.this)
                                        .setTitle(R.string.dialog_title_hint)
                                        .setMessage("抱歉，该车牌号不支持线上支付。")
                                        .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // Closes the dialog first, then the page, guarded by
                                                // isFinishing so finish is not called twice.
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
                            // Sends the card's lot, plate, owner, phone and card number together
                            // with the rate token, rate name, month count and price from the
                            // pricing reply, plus the current invoice type (null, 0 or a server
                            // id) and the community id; the reply arrives in onRequestComplete.
                            mHandler.createParkingRechargeOrder(parkingCardDTO.getParkingLotId(),
                                    parkingCardDTO.getPlateNumber(), parkingCardDTO.getPlateOwnerName(), parkingCardDTO.getPlateOwnerPhone(), parkingCardDTO.getCardNumber(),
                                    dto.getRateToken(), dto.getRateName(), dto.getMonthCount().intValue(), dto.getPrice(),
                                    null, mInvoiceType, CommunityHelper.getCommunityId());
                        }
                    } else {
                        finish();
                    }
                    break;
                case R.id.invoice_container:
                    // Does nothing while the invoice list is empty or null, so the row only opens
                    // a picker once types have loaded.
                    if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                        if (mInvoiceDialog == null) {
                            ArrayList<BottomDialogItem> list = new ArrayList<>();
                            for (ParkingInvoiceTypeDTO dto : mParkingInvoiceTypeDTOs) {
                                // Server ids are narrowed with intValue to fit BottomDialogItem,
                                // and the listener widens them back to long.
                                list.add(new BottomDialogItem(dto.getId().intValue(), dto.getName()));
                            }
                            // The no-invoice choice is always appended last with id 0, which
                            // becomes the invoice type sent when picked.
                            list.add(new BottomDialogItem(0, "不需要发票"));
                            mInvoiceDialog = new BottomDialog(CardRenewalActivity.this, list, new InvoiceTypeChooseListener());
                        }
                        mInvoiceDialog.show();
                    }
                    break;
            }
        }
    };

    private class InvoiceTypeChooseListener implements BottomDialog.OnBottomDialogClickListener {
        @Override
        public void onClick(BottomDialogItem dialogItem) {
            // An item whose id is 65536 is ignored and the dialog stays open with the previous
            // choice kept.
            if (dialogItem.id == 65536) {
                return;
            }
            // Stores the picked id as a long, so the no-invoice item gives 0L.
            mInvoiceType = (long) dialogItem.getId();
            mTvInvoiceType.setText(dialogItem.getTitle());
            mInvoiceDialog.dismiss();
        }
    }

    /**
     * Dispatches replies by request id: 2005 fills pricing, 1014 fills invoice types, 2033 opens a
     * pay URL and 1004 starts in-app payment.
     */
    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        switch (request.getId()) {
            case 2005:
                GetExpiredRechargeInfoRestResponse getExpiredRechargeInfoRestResponse = (GetExpiredRechargeInfoRestResponse) response;

                dto = getExpiredRechargeInfoRestResponse.getResponse();

                if (dto != null) {
                    if (dto.getPrice() != null) {
                        // Price is prefixed with the yuan sign, so 300.5 shows as "¥300.5".
                        mTvPrice.setText("¥" + format.format(dto.getPrice()));
                    }
                    // The struck-out original price shows only when the monthly discount flag
                    // equals SUPPORT; with a missing original price the view stays visible but
                    // empty.
                    if (monthlyDiscountFlag != null && monthlyDiscountFlag == ParkingConfigFlag.SUPPORT.getCode()){
                            if (dto.getOriginalPrice() != null) {
                                String text = "原价：¥" + format.format(dto.getOriginalPrice());
                                SpannableStringBuilder style = new SpannableStringBuilder(text);
                                // The strike runs from the yuan sign to the end, so in "原价：¥400"
                                // only "¥400" is struck and the label stays plain.
                                style.setSpan(new StrikethroughSpan(), text.indexOf("¥"), text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                                mTvOriginalPrice.setText(style);
                            } else {
                                mTvOriginalPrice.setText("");
                            }
                            mTvOriginalPrice.setVisibility(View.VISIBLE);
                    } else {
                        // INVISIBLE keeps the view's space in the layout, so the rows below do not
                        // shift.
                        mTvOriginalPrice.setVisibility(View.INVISIBLE);
                    }
                    // The post-renewal line needs both a rate name and an end period; otherwise it
                    // keeps the layout's text.
                    if (!Utils.isNullString(dto.getRateName()) && dto.getEndPeriod() != null) {
                        mTvEndPeriod.setText("续充" + dto.getRateName() + "，续充后有效日期：" + SDF.format(dto.getEndPeriod()));
                    }
                    mBtnConfirm.setText("确定");
                } else {
                    mBtnConfirm.setText("返回");
                }
                // The success scene is set even when dto is null, since the "返回" button still
                // needs to be visible.
                mUiSceneView.updateUIStatus(UiSceneView.UiScene.LOADING_SUCCESS);
                break;
            case 1014:
                ListParkingInvoiceTypesRestResponse listParkingInvoiceTypesRestResponse = (ListParkingInvoiceTypesRestResponse) response;
                mParkingInvoiceTypeDTOs = listParkingInvoiceTypesRestResponse.getResponse();
                if (CollectionUtils.isNotEmpty(mParkingInvoiceTypeDTOs)) {
                    // The first server type is preselected, so an order sent without opening the
                    // picker carries its id.
                    ParkingInvoiceTypeDTO dto = mParkingInvoiceTypeDTOs.get(0);
                    mInvoiceType = dto.getId();
                    mTvInvoiceType.setText(dto.getName());
                    mDivider.setVisibility(View.VISIBLE);
                } else {
                    mDivider.setVisibility(View.GONE);
                    // An empty or null reply hides the invoice row and its divider, though
                    // loadData showed them when invoiceFlag was SUPPORT.
                    mInvoiceContainer.setVisibility(View.GONE);
                }
                break;
            case 2033:
                CreateParkingRechargeGeneralOrderRestResponse rechargeOrderRestResponse = (CreateParkingRechargeGeneralOrderRestResponse) response;
                // The general order's pay URL is handed to UrlHandler.redirect instead of the
                // in-app payment path.
                String url = rechargeOrderRestResponse.getResponse().getPayUrl();
                UrlHandler.redirect(this, url);
                break;
            case 1004:
                CreateParkingRechargeOrderRestResponse createParkingRechargeOrderRestResponse = (CreateParkingRechargeOrderRestResponse) response;
                CommonOrderDTO orderDTO = createParkingRechargeOrderRestResponse.getResponse();
                if (orderDTO != null) {
                    // The order number doubles as the order id given to the result screen; an
                    // empty one becomes 0.
                    mOrderId = Utils.isNullString(orderDTO.getOrderNo()) ? 0L : Long.parseLong(orderDTO.getOrderNo());
                    // Copies the order's signing and amount fields into the payment object;
                    // totalFee is turned into a string with String.valueOf.
                    ZlPayOrderInfoDTO payOrderInfoDTO = new ZlPayOrderInfoDTO();
                    payOrderInfoDTO.orderType = orderDTO.getOrderType();
                    payOrderInfoDTO.subject = orderDTO.getSubject();
                    payOrderInfoDTO.body = orderDTO.getBody();
                    payOrderInfoDTO.totalFee = String.valueOf(orderDTO.getTotalFee());
                    payOrderInfoDTO.orderNo = orderDTO.getOrderNo();
                    payOrderInfoDTO.signature = orderDTO.getSignature();
                    payOrderInfoDTO.appKey = orderDTO.getAppKey();
                    payOrderInfoDTO.timestamp = orderDTO.getTimestamp();
                    payOrderInfoDTO.randomNum = orderDTO.getRandomNum();
                    // The outcome returns later as a PaymentNotifyEvent, handled in
                    // onPaymentNotifyEvent.
                    ZlPayManager.getInstance().pay(CardRenewalActivity.this, payOrderInfoDTO);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_renewal);
        mActivity = this;
        // initView must run before initListener and loadData, because both use the views it looks
        // up, and loadData's requests touch those views when their replies arrive.
        initView();
        initListener();
        loadData();
    }

    private void initView() {
        mFrameRoot = findViewById(R.id.frame_root);
        mContentContainer = findViewById(R.id.content_container);
        // 加载中
        mUiSceneView = new UiSceneView(this, mContentContainer);
        mUiSceneView.setEmptyMsg(R.string.empty_hint_text);
        mFrameRoot.addView(mUiSceneView.getView());
        mTvOwnerName = findViewById(R.id.tv_owner_name);
        mTvPlateNumber = findViewById(R.id.tv_plate_number);
        mTvCardType = findViewById(R.id.tv_card_type);
        mTvStartPeriod = findViewById(R.id.tv_start_period);
        mTvPrice = findViewById(R.id.tv_price);
        mImgDiscount = findViewById(R.id.img_discount);
        mTvOriginalPrice = findViewById(R.id.tv_original_price);
        mTvEndPeriod = findViewById(R.id.tv_end_period);
        mDivider = findViewById(R.id.divider);
        mInvoiceContainer = findViewById(R.id.invoice_container);
        mTvInvoiceType = findViewById(R.id.tv_invoice_type);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        mTvTips = findViewById(R.id.tv_tips);
        mParkingFeePrice = findViewById(R.id.parking_fee_price);

        // Tints the price icon's background with the theme color.
        TintUtils.tintViewBackground(mParkingFeePrice,ContextCompat.getColor(this, R.color.sdk_color_theme));

    }

    private void initListener() {
        mBtnConfirm.setOnClickListener(mMildClickListener);
        mInvoiceContainer.setOnClickListener(mMildClickListener);
    }

    private void loadData() {
        Intent intent = getIntent();
        json = intent.getStringExtra("json");
        // The rest of loadData reads parkingCardDTO directly, so the card JSON is required for
        // this page.
        parkingCardDTO = GsonHelper.fromJson(json, ParkingCardDTO.class);
        monthlyDiscount = intent.getStringExtra("monthlyDiscount");
        monthlyDiscountFlag = (Byte) intent.getSerializableExtra("monthlyDiscountFlag");
        invoiceFlag = (Byte) intent.getSerializableExtra("invoiceFlag");
        endTime = (Long) intent.getSerializableExtra("endTime");
        // Without an expiry extra the start-period label keeps the layout's text.
        if (endTime != null) {
            mTvStartPeriod.setText("有效日期至" + SDF.format(endTime));
        }
        // The tips line needs both a discount text and the SUPPORT flag; if either is missing the
        // line is removed from the layout.
        if (!Utils.isNullString(monthlyDiscount) && monthlyDiscountFlag != null && ParkingConfigFlag.SUPPORT.getCode() == monthlyDiscountFlag) {
            mTvTips.setText("注：线上充值月卡可享" + monthlyDiscount + "折优惠");
        } else {
            mTvTips.setVisibility(View.GONE);
        }

        if (monthlyDiscountFlag != null && monthlyDiscountFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            mImgDiscount.setVisibility(View.VISIBLE);
        } else {
            mImgDiscount.setVisibility(View.GONE);
        }

        // Invoice types are only requested when invoices are enabled; otherwise the row stays
        // hidden and mInvoiceType stays null, so orders carry no invoice type.
        if (invoiceFlag != null && invoiceFlag == ParkingConfigFlag.SUPPORT.getCode()) {
            mDivider.setVisibility(View.VISIBLE);
            mInvoiceContainer.setVisibility(View.VISIBLE);
            mHandler.listParkingInvoiceTypes(parkingCardDTO.getParkingLotId());
        } else {
            mDivider.setVisibility(View.GONE);
            mInvoiceContainer.setVisibility(View.GONE);
        }

        // The owner name falls back from the card's owner to the organization contact name and
        // then to the cached user's nickname, each trimmed.
        String ownerName = "";
        if (parkingCardDTO.getPlateOwnerName() != null
                && !Utils.isNullString(parkingCardDTO.getPlateOwnerName().trim())) {
            ownerName = parkingCardDTO.getPlateOwnerName().trim();
        } else if(!Utils.isNullString(OrganizationHelper.getContactName())){
            ownerName = OrganizationHelper.getContactName().trim();
        } else if(UserCacheSupport.get(this) != null && !Utils.isNullString(UserCacheSupport.get(this).getNickName())) {
            ownerName = UserCacheSupport.get(this).getNickName().trim();
        }
        // A one-character name is shown as a single "*"; a longer one is passed to
        // ParkUtil.replace with position length minus 2 and '*'.
        if (!Utils.isNullString(ownerName)) {
            int length = ownerName.trim().length();
            if (length == 1) {
                mTvOwnerName.setText("*");
            } else if (length > 1) {
                mTvOwnerName.setText(ParkUtil.replace(ownerName, ownerName.length() - 2, '*'));
            }
        } else {
            mTvOwnerName.setVisibility(View.GONE);
        }

        if (!Utils.isNullString(parkingCardDTO.getPlateNumber())) {
            // Inserts a space after the first two characters, so "AB12345" shows as "AB 12345".
            mTvPlateNumber.setText(parkingCardDTO.getPlateNumber().substring(0, 2) + " " + parkingCardDTO.getPlateNumber().substring(2));
        }
        if (!Utils.isNullString(parkingCardDTO.getCardType())) {
            mTvCardType.setText(parkingCardDTO.getCardType());
        }

        // Pricing is requested last; its reply or its end decides the scene view's state.
        mHandler.getExpiredRechargeInfo(parkingCardDTO.getParkingLotId(), parkingCardDTO.getPlateNumber());
    }

    /**
     * Runs on the main thread, so it can show dialogs and start activities directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Events that arrive before an order has been created here are ignored.
        if (mOrderId != null) {
            // 0: success, -2: cancelled, -1: failed
            if (event.getStatus() == 0) {
                // Opens the result screen with 1, the lot id and the order id, then finishes so
                // Back does not return to a paid order.
                CardRechargeResultActivity.actionActivity(CardRenewalActivity.this, 1, parkingCardDTO.getParkingLotId(), mOrderId);
                finish();
            } else if (event.getStatus() == -2) {
                // Cancel and failure leave the page open, so the user can press confirm again and
                // create a new order.
                new AlertDialog.Builder(this)
                        .setMessage("您已取消支付")
                        .setPositiveButton("我知道了", null)
                        .create()
                        .show();
            } else if (event.getStatus() == -1) {
                new AlertDialog.Builder(this)
                        .setMessage("支付失败，请重试")
                        .setPositiveButton("我知道了", null)
                        .create()
                        .show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after the base teardown so the static field no longer refers to the destroyed
        // instance.
        mActivity = null;
    }
}

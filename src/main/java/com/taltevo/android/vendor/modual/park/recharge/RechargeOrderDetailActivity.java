/*
 * Shows the details of one parking recharge order, which arrives as a JSON extra. actionActivity
 * packs the order, and onCreate then runs initView, loadData and initListener in that order.
 * loadData parses the JSON into dto, then fills each row or hides it depending on which fields are
 * present. initView must run first because loadData writes into the view fields, and the listeners
 * later read dto. Tapping the invoice button asks ParkHandler for an invoice URL; the handler's
 * state callbacks drive the button state, and a completed reply is URL-decoded and passed to
 * UrlHandler.redirect.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.sdk.widget.SubmitTextView;
import com.taltevo.android.utils.DeviceUtils;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RequestHandler;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.general.order.GorderPayType;
import com.taltevo.rest.parking.GetInvoiceUrlResponse;
import com.taltevo.rest.parking.GetInvoiceUrlRestResponse;
import com.taltevo.rest.parking.ParkingRechargeOrderDTO;
import com.taltevo.rest.parking.ParkingRechargeOrderStatus;
import com.taltevo.rest.parking.ParkingRechargeType;
import com.taltevo.rest.payment.PaidTypeStatus;
import com.taltevo.rest.rentalv2.InvoiceFlag;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * @description 充值订单详情
 */
public class RechargeOrderDetailActivity extends BaseFragmentActivity {

    private TextView mTvPayNotification;

    private TextView mTvOrderStatus;

    private TextView mTvPlateNum;

    private TextView mTvPayType;

    private TextView mTvPayAmountTitle;

    private TextView mTvPayAmount;

    private LinearLayout mPayMonthContainer;

    private TextView mTvPayMonth;

    private TextView mTvPeriodContainer;

    private TextView mTvParkingStartEndTime;

    private LinearLayout mParkingDurationContainer;

    private TextView mTvParkingDuration;

    private TextView mTvParkingLot;

    private TextView mTvOrderNo;

    private TextView mTvPayTime;

    private TextView mTvPayMode;

    private TextView mTvPayMethod;

    private LinearLayout mCustomServiceContainer;

    private LinearLayout mInvoiceContainer;

    private SubmitTextView mTvInvoice;

    /**
     * Set once in loadData and read later by both click listeners, so it must not be replaced
     * after the views are filled.
     */
    private ParkingRechargeOrderDTO dto;

    /**
     * Used only for the paid time, so it includes the year and the minutes.
     */
    private final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);

    /**
     * Used for monthly validity periods, which show whole days only.
     */
    private final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    /**
     * Used for temporary parking periods, which show month, day and time but no year.
     */
    private final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);

    /**
     * Keeps at most two fraction digits and drops trailing zeros, so 10.00 shows as "10", 12.50 as
     * "12.5" and 3.456 as "3.46".
     */
    private final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##");

    /**
     * The caller serializes the order to JSON; loadData reads it back under the same "json" key.
     */
    public static void actionActivity(Context context, String json) {
        Intent intent = new Intent(context, RechargeOrderDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_order_detail);

        initView();
        loadData();
        initListener();
    }

    private void initView() {
        mTvPayNotification = (TextView) findViewById(R.id.tv_pay_notification);
        mTvOrderStatus = (TextView) findViewById(R.id.tv_order_status);
        mTvPlateNum = (TextView) findViewById(R.id.tv_plate_num);
        mTvPayType = (TextView) findViewById(R.id.tv_pay_type);
        mTvPayAmountTitle = (TextView) findViewById(R.id.tv_pay_amount_title);
        mTvPayAmount = (TextView) findViewById(R.id.tv_pay_amount);
        mPayMonthContainer = (LinearLayout) findViewById(R.id.pay_month_container);
        mTvPayMonth = (TextView) findViewById(R.id.tv_pay_month);
        mTvPeriodContainer = (TextView) findViewById(R.id.tv_period_container);
        mTvParkingStartEndTime = (TextView) findViewById(R.id.tv_parking_start_end_time);
        mParkingDurationContainer = (LinearLayout) findViewById(R.id.parking_duration_container);
        mTvParkingDuration = (TextView) findViewById(R.id.tv_parking_duration);
        mTvParkingLot = (TextView) findViewById(R.id.tv_parking_lot);
        mTvOrderNo = (TextView) findViewById(R.id.tv_order_no);
        mTvPayTime = (TextView) findViewById(R.id.tv_pay_time);
        mTvPayMode = (TextView) findViewById(R.id.tv_pay_mode);
        mTvPayMethod = (TextView) findViewById(R.id.tv_pay_method);
        mCustomServiceContainer = (LinearLayout) findViewById(R.id.custom_service_container);
        mInvoiceContainer = (LinearLayout) findViewById(R.id.invoice_container);
        mTvInvoice = (SubmitTextView) findViewById(R.id.tv_invoice);
    }

    private void loadData() {
        // Every later step in this method and in the listeners dereferences dto without a null
        // check, so the extra must hold a parseable order.
        dto = GsonHelper.fromJson(getIntent().getStringExtra("json"), ParkingRechargeOrderDTO.class);

        // 充值类型
        if (dto.getRechargeType() != null) {
            // This block only sets the labels and visibility for each type; the type name itself
            // is filled in by the second recharge-type block further down.
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (type != null) {
                switch (type) {
                    // A monthly recharge shows a month count and a validity period by date, and
                    // never shows a parking duration.
                    case MONTHLY:
                        mTvPayAmountTitle.setText("充值金额");
                        if (dto.getMonthCount() != null) {
                            mTvPayMonth.setText(String.valueOf(dto.getMonthCount().intValue()));
                            mPayMonthContainer.setVisibility(View.VISIBLE);
                        } else {
                            mPayMonthContainer.setVisibility(View.GONE);
                        }
                        mTvPeriodContainer.setText("充值有效期");
                        if (dto.getStartPeriod() != null && dto.getEndPeriod() != null) {
                            mTvParkingStartEndTime.setText(DATE_FORMAT.format(dto.getStartPeriod()) + "至" + DATE_FORMAT.format(dto.getEndPeriod()));
                        } else {
                            // Hides the whole period row, including its title, not just the value
                            // text.
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        mParkingDurationContainer.setVisibility(View.GONE);
                        break;
                    // A temporary payment shows a parking period without the year and a duration
                    // in minutes. For example, a parkingTime of 90 shows as "90分钟".
                    case TEMPORARY:
                        mTvPayAmountTitle.setText("缴费金额");
                        mPayMonthContainer.setVisibility(View.GONE);
                        mTvPeriodContainer.setText("停车时段");
                        if (dto.getStartPeriod() != null && dto.getEndPeriod() != null) {
                            mTvParkingStartEndTime.setText(TIME_FORMAT.format(dto.getStartPeriod()) + "至" + TIME_FORMAT.format(dto.getEndPeriod()));
                            mTvParkingStartEndTime.setVisibility(View.VISIBLE);
                        } else {
                            findViewById(R.id.parking_start_end_time_container).setVisibility(View.GONE);
                        }
                        if (dto.getParkingTime() != null) {
                            mTvParkingDuration.setText(dto.getParkingTime() + "分钟");
                            mParkingDurationContainer.setVisibility(View.VISIBLE);
                        } else {
                            mParkingDurationContainer.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // 订单状态
        if (dto.getStatus() != null) {
            // When the status has an enum, its description is always shown; the switch below only
            // adjusts the notice, the service row and the invoice row.
            ParkingRechargeOrderStatus status = ParkingRechargeOrderStatus.fromCode(dto.getStatus());
            if (status != null) {
                mTvOrderStatus.setText(status.getDescription());
                switch (status) {
                    // For refunded and failed orders, the customer-service row appears only when a
                    // contact is present, because tapping it dials dto.getContact().
                    case REFUNDED:
                        mTvPayNotification.setText("订单已退款，请注意接收到账通知");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if (!Utils.isNullString(dto.getContact())) {
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    case FAILED:
                        mTvPayNotification.setText("抱歉，订单出现异常，请联系客服");
                        mTvPayNotification.setVisibility(View.VISIBLE);
                        if (!Utils.isNullString(dto.getContact())) {
                            mCustomServiceContainer.setVisibility(View.VISIBLE);
                        } else {
                            mCustomServiceContainer.setVisibility(View.GONE);
                        }
                        break;
                    // Paid and recharged orders both hide the notice and the service row; only
                    // recharged orders can show the invoice row.
                    case PAID:
                        mTvPayNotification.setVisibility(View.GONE);
                        mCustomServiceContainer.setVisibility(View.GONE);
                        break;
                    case RECHARGED:
                        mTvPayNotification.setVisibility(View.GONE);
                        mCustomServiceContainer.setVisibility(View.GONE);
                        // 未指定支付方式时按个人支付处理
                        boolean isPersonPay = false;
                        // A null payMode counts as personal pay. A payMode equal to the PERSON_PAY
                        // code also counts as personal pay. Any other value counts as non-personal
                        // and keeps the invoice row hidden.
                        if (dto.getPayMode() != null) {
                            if (dto.getPayMode() != null && dto.getPayMode().byteValue() == GorderPayType.PERSON_PAY.getCode()) {
                                isPersonPay = true;
                            }
                        } else {
                            isPersonPay = true;
                        }
                        // The invoice row needs all three conditions: a non-null flag, a flag
                        // equal to NEED, and personal pay. Otherwise the row keeps the visibility
                        // the layout gives it.
                        if (dto.getInvoiceFlag() != null && dto.getInvoiceFlag().byteValue() == InvoiceFlag.NEED.getCode() && isPersonPay) {
                            mInvoiceContainer.setVisibility(View.VISIBLE);
                            if (dto.getInvoiceStatus() != null) {
                                // Only invoice status 0 and 2 change the button text. Any other
                                // value, or null, leaves the text the layout defines.
                                if (dto.getInvoiceStatus().byteValue() == 0) {
                                    mTvInvoice.setText("申请发票");
                                } else if (dto.getInvoiceStatus().byteValue() == 2) {
                                    mTvInvoice.setText("已开票");
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        // 车牌号
        if (!Utils.isNullString(dto.getPlateNumber())) {
            mTvPlateNum.setText(dto.getPlateNumber());
        } else {
            findViewById(R.id.plate_num_container).setVisibility(View.GONE);
        }

        // 充值类型
        if (dto.getRechargeType() != null) {
            // When the code is null or has no enum, the whole type row is hidden. This is
            // independent of the earlier type switch, which only tunes the other rows.
            ParkingRechargeType type = ParkingRechargeType.fromCode(dto.getRechargeType());
            if (type != null) {
                mTvPayType.setText(type.getDescribe());
            } else {
                findViewById(R.id.pay_type_container).setVisibility(View.GONE);
            }
        } else {
            findViewById(R.id.pay_type_container).setVisibility(View.GONE);
        }

        // 缴费金额
        if (dto.getPrice() != null) {
            // For example, a price of 25.5 shows as "25.5元".
            mTvPayAmount.setText(DECIMAL_FORMAT.format(dto.getPrice()) + "元");
        } else {
            findViewById(R.id.pay_amount_container).setVisibility(View.GONE);
        }

        // 停车场
        if (!Utils.isNullString(dto.getParkingLotName())) {
            mTvParkingLot.setText(dto.getParkingLotName());
        } else {
            findViewById(R.id.parking_lot_container).setVisibility(View.GONE);
        }

        // 订单号
        if (dto.getOrderNo() != null) {
            mTvOrderNo.setText(dto.getOrderNo().toString());
        } else {
            findViewById(R.id.order_no_container).setVisibility(View.GONE);
        }

        // 支付时间
        if (dto.getPaidTime() != null) {
            mTvPayTime.setText(FORMAT.format(dto.getPaidTime()));
        } else {
            findViewById(R.id.pay_time_container).setVisibility(View.GONE);
        }

        // 支付方式
        if (dto.getPayMode() != null) {
            GorderPayType type = GorderPayType.fromCode(dto.getPayMode());
            if (type != null) {
                switch (type) {
                    case ENTERPRISE_PAY:
                        mTvPayMode.setText("企业支付");
                        break;
                    case PERSON_PAY:
                        mTvPayMode.setText("个人支付");
                        break;
                    default:
                        break;
                }

            }
        } else {
            mTvPayMode.setText("个人支付");
        }

        // 支付渠道
        if (dto.getPaidType() != null) {
            PaidTypeStatus status = PaidTypeStatus.fromCode(dto.getPaidType());
            if (status != null) {
                switch (status) {
                    case ALIPAY:
                        mTvPayMethod.setText("支付宝");
                        break;
                    case WECHATPAY:
                        mTvPayMethod.setText("微信");
                        break;
                    default:
                        break;
                }
            }
        } else {
            findViewById(R.id.pay_method_container).setVisibility(View.GONE);
        }
    }


    private void initListener() {
        mCustomServiceContainer.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Reachable only when the service row was made visible, which happens only when
                // the contact is non-empty.
                DeviceUtils.call(RechargeOrderDetailActivity.this, dto.getContact());
            }
        });

        mTvInvoice.setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                // Requests the invoice URL by the order id. The request is sent only when the
                // order also has an order number.
                if (dto.getOrderNo() != null) {
                    mHandler.getInvoiceUrl(dto.getId());
                }
            }
        });
    }

    /**
     * Created during field initialization, before onCreate runs. It maps request states onto the
     * invoice button: state 2 while running, and back to state 1 on DONE, QUIT or error.
     */
    private ParkHandler mHandler = new ParkHandler(this) {

        @Override
        public void onStateChanged(RestRequestBase request, RestRequestBase.RestState fsmState) {

            switch (fsmState) {
                case RUNNING:
                    mTvInvoice.updateState(2);
                    break;
                case DONE:
                    mTvInvoice.updateState(1);
                    break;
                case QUIT:
                    mTvInvoice.updateState(1);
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
            // Sends the request through the base activity's executeRequest.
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
            mTvInvoice.updateState(1);
            return false;
        }
    };

    private void onRequestComplete(final RestRequestBase request, final RestResponseBase response) {
        // In this activity the handler is only asked for invoice URLs, so every completed response
        // is cast to the invoice URL type. If the URL is null or empty, nothing opens; the button
        // has already been reset by the DONE state.
        GetInvoiceUrlResponse urlResponse = ((GetInvoiceUrlRestResponse) response).getResponse();
        if (urlResponse != null && !Utils.isNullString(urlResponse.getInvoiceUrl())) {
            try {
                // The URL arrives percent-encoded, for example with %2F standing for "/", and is
                // decoded before redirecting. UTF-8 is a charset every Java platform must support.
                String decodeString = URLDecoder.decode(urlResponse.getInvoiceUrl(), "utf-8");
                UrlHandler.redirect(RechargeOrderDetailActivity.this, decodeString);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}

/*
 * Shows a successful temporary-parking payment built from the order JSON passed in the fragment
 * arguments, and lets the user open an invoice page. onCreateView parses the JSON into
 * mParkingRechargeOrderDTO and fills the tip text, plate number and amount. It shows the invoice
 * link only for orders that need an invoice, are recharged and are paid personally. A click on
 * that link sends an invoice-URL request through mHandler, and the reply is URL-decoded and opened
 * through UrlHandler. The back button finishes the host activity. mHandler is created in
 * onActivityCreated, after the views exist, so the invoice click depends on that call having run
 * first.
 */
package com.taltevo.android.vendor.modual.park.tempcard;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.sdk.widget.MildClickListener;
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
import com.taltevo.rest.rentalv2.InvoiceFlag;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;

/**
 * 临时停车缴费-缴费成功页面
 */
public class TempCardRechargeSuccessFragment extends BaseFragment {

    private static final String TAG = TempCardRechargeSuccessFragment.class.getSimpleName();

    private TextView mTvTips;
    private TextView mTvPlateNumber;
    private TextView mTvPayAmount;
    private TextView mTvApplyInvoice;
    private TextView mBtnBack;
    private ParkHandler mHandler;
    private ParkingRechargeOrderDTO mParkingRechargeOrderDTO;

    /**
     * Shared by all instances. "#.##" keeps at most two decimals and drops trailing zeros, so
     * 12.50 shows as "12.5", 10 as "10" and 3.456 as "3.46".
     */
    private static DecimalFormat format = new DecimalFormat("#.##");

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            // Both clickable views share this one listener, and the branch is picked by view id.
            switch (v.getId()) {
                case R.id.tv_apply_invoice:
                    // The request is only sent when the order has an order number. The id passed
                    // is the order's id field.
                    if (mParkingRechargeOrderDTO.getOrderNo() != null)
                        mHandler.getInvoiceUrl(mParkingRechargeOrderDTO.getId());
                    break;

                case R.id.btn_back:
                    getActivity().finish();
                    break;

            }
        }
    };

    /**
     * The JSON string is the only argument, stored under "data", where initData reads it.
     */
    public static TempCardRechargeSuccessFragment newInstance(String obj) {
        TempCardRechargeSuccessFragment fragment = new TempCardRechargeSuccessFragment();
        Bundle args = new Bundle();
        args.putString("data", obj);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_temp_card_recharge_success, container, false);

        initView(root);
        initListener();
        // initData reads the views bound just before it, so the order of these three calls
        // matters.
        initData();
        return root;
    }

    private void initView(View root) {
        mTvTips = (TextView) root.findViewById(R.id.tv_tips);
        mTvPlateNumber = (TextView) root.findViewById(R.id.tv_plate_number);
        mTvPayAmount = (TextView) root.findViewById(R.id.tv_pay_amount);
        mTvApplyInvoice = (TextView) root.findViewById(R.id.tv_apply_invoice);
        mBtnBack = (TextView) root.findViewById(R.id.btn_back);
    }

    private void initListener() {
        mTvApplyInvoice.setOnClickListener(mMildClickListener);
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        Bundle bundle = getArguments();
        String data = bundle.getString("data");
        // The order is parsed again from JSON on each view creation instead of being kept across
        // recreation.
        mParkingRechargeOrderDTO = GsonHelper.fromJson(data, ParkingRechargeOrderDTO.class);
        // The delay time from the order is put into a string resource and rendered as HTML, so
        // markup in that resource becomes styled text.
        mTvTips.setText(Html.fromHtml(getString(R.string.temp_card_recharge_success_hint, mParkingRechargeOrderDTO.getDelayTime())));
        if (!Utils.isNullString(mParkingRechargeOrderDTO.getPlateNumber())) {
            mTvPlateNumber.setText(mParkingRechargeOrderDTO.getPlateNumber());
        }
        if (mParkingRechargeOrderDTO.getPrice() != null) {
            // The "元" unit is added after formatting, e.g. a price of 5 shows as "5元".
            mTvPayAmount.setText(format.format(mParkingRechargeOrderDTO.getPrice()) + "元");
        }
        // A null pay mode counts as personal payment. Only a non-null mode other than PERSON_PAY
        // clears the flag.
        boolean personPay = true;
        if (mParkingRechargeOrderDTO.getPayMode() != null) {
            if (mParkingRechargeOrderDTO.getPayMode() == null || mParkingRechargeOrderDTO.getPayMode().byteValue() != GorderPayType.PERSON_PAY.getCode()) {
                personPay = false;
            }
        }
        // The invoice link becomes visible only when all three conditions hold. Otherwise it keeps
        // the visibility set in the layout.
        if (mParkingRechargeOrderDTO.getInvoiceFlag() != null && mParkingRechargeOrderDTO.getInvoiceFlag().byteValue() == InvoiceFlag.NEED.getCode()) {
            if (mParkingRechargeOrderDTO.getRechargeStatus() != null && mParkingRechargeOrderDTO.getRechargeStatus().byteValue() == ParkingRechargeOrderStatus.RECHARGED.getCode() && personPay) {
                mTvApplyInvoice.setVisibility(View.VISIBLE);
            }
        }
    }

    //================================ Network ===========================================//

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built on the host activity. Errors return false with no UI change, and completion goes
        // to onRequestComplete.
        mHandler = new ParkHandler(getActivity()) {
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
                return false;
            }
        };
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        // The cast assumes the invoice-URL query is the only request this fragment sends.
        GetInvoiceUrlRestResponse mInvoiceUrlRestResponse = (GetInvoiceUrlRestResponse) response;
        GetInvoiceUrlResponse getInvoiceUrlResponse = mInvoiceUrlRestResponse.getResponse();
        if (getInvoiceUrlResponse != null && !Utils.isNullString(getInvoiceUrlResponse.getInvoiceUrl())) {
            try {
                // The server URL is percent-decoded as UTF-8 before redirecting. UTF-8 is always
                // supported, so the catch only logs.
                UrlHandler.redirect(getContext(), URLDecoder.decode(getInvoiceUrlResponse.getInvoiceUrl(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }
}

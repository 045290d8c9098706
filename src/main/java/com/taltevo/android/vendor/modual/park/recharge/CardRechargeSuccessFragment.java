/*
 * Renders the success page for a parking card recharge or an apply-process payment from an order
 * passed in as JSON. newInstance stores the page type and the JSON in the arguments, and onCreate
 * reads them back. onCreateView inflates the layout, binds views and clicks, then fills the views
 * in initData. The owner name is masked on the card recharge path, and the invoice button appears
 * only for a recharged, invoice-requested, personally paid order. Tapping that button asks
 * mHandler, built in onActivityCreated, for an invoice URL, which onRequestComplete decodes and
 * opens.
 */
package com.taltevo.android.vendor.modual.park.recharge;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.browser.oauth.UrlHandler;
import com.taltevo.android.cache.UserCacheSupport;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.vendor.modual.park.OrganizationHelper;
import com.taltevo.android.vendor.modual.park.ParkHandler;
import com.taltevo.android.vendor.modual.park.util.ParkUtil;
import com.taltevo.android.vendor.modual.park.workflow.PaymentConfirmActivity;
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
import com.taltevo.rest.user.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 月卡充值的充值成功结果页
 */
public class CardRechargeSuccessFragment extends BaseFragment {
    private final String TAG = CardRechargeSuccessFragment.class.getSimpleName();

    /**
     * Must match the TYPE values in CardRechargeResultActivity, since that activity passes its own
     * mType here.
     */
    public static final int TYPE_CARD_RECHARGE = 1;
    public static final int TYPE_APPLY_PROCESS = 2;
    /**
     * Formats the end period as year, month and day with Chinese unit characters for the validity
     * row.
     */
    private final SimpleDateFormat SDF = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    private int mType;
    //充值订单 GsonHelper.toJson(dto)
    private String mJson;

    private TextView mTvTips;
    private TextView mTvOwnerName;
    private TextView mTvPlateNumber;
    private TextView mTvCardRechargeAmount;
    private TextView mTvValidityPeriod;
    private TextView mTvApplyInvoice;
    private TextView mBtnBack;
    private LinearLayout mPeriodTableRow;

    private ParkingRechargeOrderDTO mParkingRechargeOrderDTO;

    private ParkHandler mHandler;


    /**
     * "#.##" keeps at most two decimals and drops trailing zeros: 200.0 shows as "200" and 150.5
     * as "150.5".
     */
    private static DecimalFormat format = new DecimalFormat("#.##");


    //type 为页面类型，json 为充值订单
    public static CardRechargeSuccessFragment newInstance(int type, String json) {
        CardRechargeSuccessFragment fragment = new CardRechargeSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("json", json);
        // Arguments survive fragment recreation, so type and order travel here rather than through
        // constructor fields.
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_card_recharge_success, container, false);
        initView(view);
        initListener();
        initData();
        return view;
    }


    private void initView(View view) {
        mTvTips = view.findViewById(R.id.tv_tips);
        mTvOwnerName = view.findViewById(R.id.tv_owner_name);
        mTvPlateNumber = view.findViewById(R.id.tv_plate_number);
        mTvCardRechargeAmount = view.findViewById(R.id.tv_card_recharge_amount);
        mPeriodTableRow = view.findViewById(R.id.tr_validity_period);
        mTvValidityPeriod = view.findViewById(R.id.tv_validity_period);
        mTvApplyInvoice = view.findViewById(R.id.tv_apply_invoice);
        mBtnBack = view.findViewById(R.id.btn_back);
    }

    private void parseArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            // With no type argument mType is 0, which matches neither page type. initData then
            // skips the name and tips but still fills the plate, amount, period and invoice
            // button.
            mType = bundle.getInt("type", 0);
            mJson = bundle.getString("json");
        }
    }

    private void initListener() {
        mTvApplyInvoice.setOnClickListener(mMildClickListener);
        mBtnBack.setOnClickListener(mMildClickListener);
    }

    private void initData() {
        // Kept in a field because the invoice click later reads the order number and id from it.
        mParkingRechargeOrderDTO = GsonHelper.fromJson(mJson, ParkingRechargeOrderDTO.class);
        if (mParkingRechargeOrderDTO != null) {
            if (mType == TYPE_CARD_RECHARGE) {
                // Picks the owner name from the first non-empty source: the order's plate owner,
                // then the organization contact name, then the cached user's nickname. The chosen
                // name is trimmed.
                String plateOwner = "";
                if (mParkingRechargeOrderDTO.getPlateOwnerName() != null && !Utils.isNullString(mParkingRechargeOrderDTO.getPlateOwnerName().trim())) {
                    plateOwner = mParkingRechargeOrderDTO.getPlateOwnerName().trim();
                } else if (!Utils.isNullString(OrganizationHelper.getContactName())) {
                    plateOwner = OrganizationHelper.getContactName().trim();
                } else if (UserCacheSupport.get(getContext()) != null && !Utils.isNullString(UserCacheSupport.get(getContext()).getNickName())) {
                    plateOwner = UserCacheSupport.get(getContext()).getNickName().trim();
                }
                if(!Utils.isNullString(plateOwner)){
                    int len = plateOwner.trim().length();
                    // A one-character name becomes a single "*". Longer names go to
                    // ParkUtil.replace with position length minus 2 and '*'; for example, a
                    // three-character name gives position 1.
                    if (len == 1) {
                        mTvOwnerName.setText("*");
                    } else if (len > 1) {//真实姓名
                        mTvOwnerName.setText(ParkUtil.replace(plateOwner, plateOwner.length() - 2, '*'));
                    }
                }
            } else if (mType == TYPE_APPLY_PROCESS) {
                // On the apply-process path the tips text changes and the cached nickname is shown
                // unmasked.
                mTvTips.setText("缴费成功！");
                UserInfo userInfo = UserCacheSupport.get(getContext());
                if (userInfo != null)
                    mTvOwnerName.setText(userInfo.getNickName());
            }
            if (!Utils.isNullString(mParkingRechargeOrderDTO.getPlateNumber()))
                mTvPlateNumber.setText(mParkingRechargeOrderDTO.getPlateNumber());
            if (mParkingRechargeOrderDTO.getPrice() != null)
                mTvCardRechargeAmount.setText("¥" + format.format(mParkingRechargeOrderDTO.getPrice()));
            // The row is only made visible here. Without an end period it keeps the visibility the
            // layout gives it.
            if (mParkingRechargeOrderDTO != null && mParkingRechargeOrderDTO.getEndPeriod() != null) {
                mTvValidityPeriod.setText(getString(R.string.deadline,SDF.format(mParkingRechargeOrderDTO.getEndPeriod())));
                mPeriodTableRow.setVisibility(View.VISIBLE);
            }
            // A missing pay mode counts as personal payment, the same as PERSON_PAY.
            boolean isPerson = false;
            if (mParkingRechargeOrderDTO.getPayMode() == null) {
                isPerson = true;
            } else if (mParkingRechargeOrderDTO.getPayMode() != null && mParkingRechargeOrderDTO.getPayMode().byteValue() == GorderPayType.PERSON_PAY.getCode()) {
                isPerson = true;
            }
            // The invoice button needs all three conditions: invoice flag NEED, recharge status
            // RECHARGED and personal payment. Otherwise it keeps its layout visibility.
            if (mParkingRechargeOrderDTO.getInvoiceFlag() != null && mParkingRechargeOrderDTO.getInvoiceFlag().byteValue() == InvoiceFlag.NEED.getCode()) {
                if (mParkingRechargeOrderDTO.getRechargeStatus() != null && mParkingRechargeOrderDTO.getRechargeStatus().byteValue() == ParkingRechargeOrderStatus.RECHARGED.getCode()) {
                    if (isPerson) {
                        mTvApplyInvoice.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private MildClickListener mMildClickListener = new MildClickListener() {
        @Override
        public void onMildClick(View v) {
            switch (v.getId()) {
                case R.id.btn_back:
                    // On the apply-process path the payment confirm page is closed with its result
                    // first, and then the host activity finishes.
                    if (mType == TYPE_APPLY_PROCESS) {
                        if (PaymentConfirmActivity.mActivity != null) {
                            PaymentConfirmActivity.mActivity.finishActivityForResult();
                        }
                    }
                    getActivity().finish();
                    break;
                case R.id.tv_apply_invoice:
                    // Only an order with an order number may request an invoice, and the request
                    // itself is keyed by the order's id.
                    if (mParkingRechargeOrderDTO.getOrderNo() != null)
                        mHandler.getInvoiceUrl(mParkingRechargeOrderDTO.getId());//申请发票
                    break;
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only the invoice click uses this handler. Its result goes to onRequestComplete, and
        // errors are passed over by returning false without any UI change.
        mHandler = new ParkHandler(getActivity()) {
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
                return false;
            }

            @Override
            public void requestForResult(RequestHandler.OnRequestForResultListener listener, Intent intent, int requestCode) {

            }
        };
    }

    private void onRequestComplete(RestRequestBase request, RestResponseBase response) {
        GetInvoiceUrlResponse result = ((GetInvoiceUrlRestResponse) response).getResponse();
        // A missing response or an empty URL leaves the page unchanged. Otherwise the URL is
        // decoded as UTF-8 before UrlHandler opens it.
        if (result != null && !Utils.isNullString(result.getInvoiceUrl())) {
            try {
                UrlHandler.redirect(getContext(), URLDecoder.decode(result.getInvoiceUrl(), "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

}

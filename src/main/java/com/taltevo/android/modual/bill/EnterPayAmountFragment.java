/*
 * Takes the amount to pay for a property bill and turns it into a payment order. The launcher
 * packs the order type, display texts, a prefilled amount and an optional bill id into arguments,
 * and onViewCreated unpacks them and wires up the pay button. pay checks the amount and sends a
 * create-order request; onRestComplete then passes the returned order, as JSON, to the payment
 * screen. Payment results come back as bus events: success sets RESULT_OK and closes the host
 * activity, while a failure with a message shows that message. The fragment listens to the bus
 * only between onViewCreated and onDestroyView.
 */
package com.taltevo.android.modual.bill;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.taltevo.android.R;
import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.FragmentLaunch;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.pay.PaymentNotifyEvent;
import com.taltevo.android.pay.ZLPayActivity;
import com.taltevo.android.rest.pm.CreatePmBillOrderRequest;
import com.taltevo.android.sdk.widget.MildClickListener;
import com.taltevo.android.utils.Utils;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.organization.pm.CreatePmBillOrderCommand;
import com.taltevo.rest.organization.pm.CreatePmBillOrderRestResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * 输入缴费金额：默认为账单的待缴金额，确认后生成物业账单订单并进入支付
 */
public class EnterPayAmountFragment extends BaseFragment implements RestCallback {

    /**
     * These keys are shared by the launcher and onViewCreated, so both sides must use the same
     * names.
     */
    private static final String KEY_ORDER_TYPE = "orderType";
    private static final String KEY_NAME = "name";
    private static final String KEY_DESCRIPTION = "description";
    private static final String KEY_AMOUNT = "amount";
    private static final String KEY_BILL_ID = "billId";

    private String mOrderType;
    private Long mBillId;
    private EditText mEtAmount;

    public static void actionActivityForResult(Fragment fragment, int requestCode, String orderType,
                                               String name, String description, String amount, Long billId) {
        Bundle args = new Bundle();
        args.putString(KEY_ORDER_TYPE, orderType);
        args.putString(KEY_NAME, name);
        args.putString(KEY_DESCRIPTION, description);
        args.putString(KEY_AMOUNT, amount);
        // A null bill id is left out rather than stored, so onViewCreated can tell whether one was
        // given by checking containsKey.
        if (billId != null) {
            args.putLong(KEY_BILL_ID, billId);
        }
        FragmentLaunch.launchForResult(fragment, EnterPayAmountFragment.class.getName(), args, requestCode);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setTitle(R.string.title_property_bill);
        return inflater.inflate(R.layout.fragment_enter_pay_amount, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments an empty bundle is used, so the texts and order type read as null and
        // no bill id is set.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mOrderType = args.getString(KEY_ORDER_TYPE);
        // containsKey is needed because getLong returns 0 for a missing key, which would look like
        // a real id.
        mBillId = args.containsKey(KEY_BILL_ID) ? args.getLong(KEY_BILL_ID) : null;
        ((TextView) findViewById(R.id.tv_pay_name)).setText(args.getString(KEY_NAME));
        ((TextView) findViewById(R.id.tv_pay_description)).setText(args.getString(KEY_DESCRIPTION));
        mEtAmount = (EditText) findViewById(R.id.et_pay_amount);
        mEtAmount.setText(args.getString(KEY_AMOUNT));
        findViewById(R.id.btn_pay).setOnClickListener(new MildClickListener() {
            @Override
            public void onMildClick(View v) {
                pay();
            }
        });
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void pay() {
        BigDecimal amount;
        try {
            // BigDecimal keeps the typed digits exactly. For example, " 12.50 " trims to 12.50,
            // while "abc" or an empty field throws and becomes null.
            amount = new BigDecimal(mEtAmount.getText().toString().trim());
        } catch (NumberFormatException e) {
            amount = null;
        }
        // Zero and negative amounts are rejected the same way as unparsable ones: "0" or "-5"
        // shows the same toast and nothing is sent.
        if (amount == null || amount.signum() <= 0) {
            ToastManager.show(getContext(), "请输入正确的金额");
            return;
        }
        CreatePmBillOrderCommand cmd = new CreatePmBillOrderCommand();
        // Null when the launcher was given no bill id.
        cmd.setBillId(mBillId);
        cmd.setOrderType(mOrderType);
        cmd.setAmount(amount);
        CreatePmBillOrderRequest request = new CreatePmBillOrderRequest(getContext(), cmd);
        // The reply arrives through this fragment's RestCallback methods.
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // The response is cast to CreatePmBillOrderRestResponse, so this callback assumes it only
        // handles the create-order request. If the order is null or the fragment is detached, the
        // payment screen is not opened.
        Object order = ((CreatePmBillOrderRestResponse) response).getResponse();
        if (order != null && getActivity() != null) {
            ZLPayActivity.actionActivity(getActivity(), GsonHelper.toJson(order));
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        return false;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaymentNotifyEvent(PaymentNotifyEvent event) {
        // Status 0 is treated as success. The host activity, not only the fragment, finishes with
        // RESULT_OK, so the screen that started it with the request code receives that result.
        if (event.getStatus() == 0 && getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().finish();
        } else if (!Utils.isNullString(event.getErrorDesc())) {
            ToastManager.show(getContext(), event.getErrorDesc());
        }
    }
}

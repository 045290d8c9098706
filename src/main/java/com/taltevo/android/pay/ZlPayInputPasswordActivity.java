/*
 * Runs a two-step balance payment behind a six-digit password. The JSON params from the intent
 * fill a PayInputNumberCodeDialog. When the code is complete, the password is kept and
 * requestPwdPayment goes out. Its answer feeds confirmPasswordPay with that password, and only the
 * answer to this second call closes the screen. Both calls report back to this activity through
 * RestCallback and are told apart by request id, so the confirm step runs only after the first
 * step succeeds. An error from either step hides the progress and leaves the dialog open for
 * another try.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.pay.dialog.PayInputNumberCodeDialog;
import com.taltevo.android.pay.event.OnPayCompleteEvent;
import com.taltevo.android.pay.request.RequestPwdPaymentRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.pay.user.RequestPwdPaymentCommandResponse;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

/**
 * Pays an order from the user's balance with the pay password: the six digits typed ask the pay
 * server for the payment, then confirm it with the password. A paid order is told to the pay
 * screen (OnPayCompleteEvent); a refusal is shown and the password can be typed again.
 */
public class ZlPayInputPasswordActivity extends ZlPayBaseFragmentActivity implements RestCallback {
    /**
     * Intent extra that carries the params as JSON; actionActivity writes it and onCreate reads
     * it.
     */
    private static final String KEY_PARAMS = "payByPwdParams";

    private PayByPwdParams mParams;
    private PayInputNumberCodeDialog mDialog;
    /**
     * The typed code, kept between the first request and the confirm call that sends it; each
     * completed entry overwrites it.
     */
    private String mPassword;

    public static void actionActivity(Activity activity, String payByPwdParamsJson) {
        Intent intent = new Intent(activity, ZlPayInputPasswordActivity.class);
        intent.putExtra(KEY_PARAMS, payByPwdParamsJson);
        activity.startActivity(intent);
        // Zero for both animations, so the switch to this screen has no enter or exit animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParams = GsonHelper.fromJson(getIntent().getStringExtra(KEY_PARAMS), PayByPwdParams.class);
        // Without params there are no tokens to pay with, so the screen closes before building the
        // dialog, and mDialog stays null in that case.
        if (mParams == null) {
            finish();
            return;
        }
        mDialog = new PayInputNumberCodeDialog(this);
        mDialog.setTitle(mParams.getPayTitle());
        mDialog.setSubTitle(mParams.getPaySubTitle());
        mDialog.setPayAccount(mParams.getPayAccount());
        mDialog.showTip(false);
        mDialog.showRetryBtn(false);
        mDialog.setOnPasswordCompleteListener(password -> {
            mPassword = password;
            // Hides the error tip left by an earlier failed try before the new attempt starts.
            mDialog.showTip(false);
            showProgress();
            // The progress stays up through both calls; only the confirm answer or an error hides
            // it.
            RequestManager.requestPwdPayment(this, mParams.getOrderCommitToken(), mParams.getUserCommitToken(), this);
        });
        mDialog.show();
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (request.getId() == RequestManager.REST_ID_REQ_PASSWORD) {
            RequestPwdPaymentCommandResponse res = ((RequestPwdPaymentRequest.Response) response).getResponse();
            // A token from the answer wins over the one in the params, which is used only when the
            // answer or its field is null. For example, an answer carrying only a new order token
            // still confirms with the original user token.
            String orderCommitToken = res != null && res.getOrderCommitToken() != null ? res.getOrderCommitToken() : mParams.getOrderCommitToken();
            String userCommitToken = res != null && res.getUserCommitToken() != null ? res.getUserCommitToken() : mParams.getUserCommitToken();
            // The timestamp goes as null when the answer has no body.
            RequestManager.confirmPasswordPay(this, orderCommitToken, res == null ? null : res.getTimestamp(), userCommitToken, mPassword, this);
        } else if (request.getId() == RequestManager.REST_ID_CONFIRM_PASSWORD) {
            hideProgress();
            EventBus.getDefault().post(new OnPayCompleteEvent());
            finish();
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorMessage) {
        // Serves both steps, so a failed first call and a refused password both clear the entry;
        // typing six digits again restarts from requestPwdPayment.
        hideProgress();
        mDialog.setTip(errorMessage);
        mDialog.showTip(true);
        mDialog.clearPassword();
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
    }

    @Override
    protected void onDestroy() {
        RequestManager.onDestory(this);
        super.onDestroy();
    }
}

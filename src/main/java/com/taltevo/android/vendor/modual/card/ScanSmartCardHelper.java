/*
 * Polls the server for the result of a scanned smart-card key and opens the returned route; it
 * also has debug helpers that simulate a pay verify and its finish. An activity or a fragment is
 * the host, and progress, request dispatch and context go to whichever one is set.
 * getScanSmartCardReq sends a request counted per key in scanKeyMap, and onRestComplete re-sends
 * it while the status is WAITING. Polling stops on an expired, error, finish or unknown status, or
 * once three minutes have passed since the scan time.
 */
package com.taltevo.android.vendor.modual.card;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.taltevo.android.base.BaseFragment;
import com.taltevo.android.base.BaseFragmentActivity;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.router.Router;
import com.taltevo.android.tools.StaticUtils;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.vendor.modual.card.request.GetScanSmartCardRequest;
import com.taltevo.android.vendor.modual.card.request.SmartCardPayFinishRequest;
import com.taltevo.android.vendor.modual.card.request.SmartCardPayVerifyRequest;
import com.android.volley.Request;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.smartcard.GetScanResultRestResponse;
import com.taltevo.rest.smartcard.SmartCardGetScanResultCommand;
import com.taltevo.rest.smartcard.SmartCardGetScanResultResponse;
import com.taltevo.rest.smartcard.SmartCardScanResultStatus;
import com.taltevo.rest.user.SmartCardPayFinishCommand;
import com.taltevo.rest.user.SmartCardPayVerifyCommand;
import com.taltevo.rest.user.SmartCardPayVerifyResponse;
import com.taltevo.rest.user.SmartCardPayVerifyRestResponse;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

/*
 * 1、第一步：凭借业务key在三分钟内获取扫码智能卡的结果
 * 2、第二步：跳转页面
 */
public class ScanSmartCardHelper implements RestCallback {
    /**
     * One callback serves all three request kinds, so these ids tell onRestComplete which reply it
     * has.
     */
    public static final int REST_ID_GET_SCAN_RESULT_CODE = 1;
    public static final int REST_ID_PAY_VERIFY_CODE = 2;
    public static final int REST_ID_PAY_FINISH_CODE = 3;

    /**
     * Only the field passed to the constructor that was used is set; the private helpers below
     * forward to every non-null host.
     */
    public BaseFragmentActivity activity;
    public BaseFragment fragment;

    /**
     * Maps each scan key to how many times its result has been requested; replies whose key is no
     * longer here are ignored.
     */
    public HashMap<String, Integer> scanKeyMap = new HashMap<>();

    public ScanSmartCardHelper(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    public ScanSmartCardHelper(BaseFragment fragment) {
        this.fragment = fragment;
    }

    private void showProgress(String msg) {
        if (null != activity) {
            activity.showProgress(msg);
        }

        if (null != fragment) {
            fragment.showProgress(msg);
        }
    }

    private void hideProgress() {
        if (null != activity) {
            activity.hideProgress();
        }

        if (null != fragment) {
            fragment.hideProgress();
        }
    }

    private void executeRequest(Request request) {
        if (null != activity) {
            activity.executeRequest(request);
        }

        if (null != fragment) {
            fragment.executeRequest(request);
        }
    }

    /**
     * The activity wins when present; an unattached fragment gives null.
     */
    private Context getContext() {
        if (null != activity) {
            return activity;
        }

        return fragment != null ? fragment.getContext() : null;
    }

    /**
     * With neither host set this is false, so every public method returns at once.
     */
    private boolean isValidContext() {
        if (null != activity && !activity.isFinishing()) {
            return true;
        }
        if (null != fragment && fragment.isAdded() && null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
            return true;
        }
        return false;
    }

    /*
     * @param key业务的key
     * @param scanTime扫码时间，由客户端传入
     */
    public void getScanSmartCardReq(String key, Long scanTime, Byte smartCardType) {
        // Sends nothing when the host is gone, key or scanTime is null, or more than three minutes
        // have passed. Example: a scan 100 s ago gives 100000 ms, under 180000, so the request
        // goes; at 181 s it is dropped silently, which is how a WAITING loop ends.
        if (!isValidContext())
            return;
        if (null == key || null == scanTime) {
            return;
        }
        // scanTime must be epoch milliseconds like System.currentTimeMillis; a later scanTime
        // gives a negative duration and passes.
        long duration = System.currentTimeMillis() - scanTime;
        final long maxLimit = 3 * 60 * 1000;// 3分钟
        /*
         * 小于等于三分钟的才有用密钥。
         */
        if (duration > maxLimit) {
            return;
        }

        SmartCardGetScanResultCommand cmd = new SmartCardGetScanResultCommand();
        cmd.setKey(key);
        cmd.setScanTime(scanTime);
        cmd.setSmartCardType(smartCardType);

        // The first request for a key sends count 1 and each re-send adds one, so three WAITING
        // replies in a row lead to count 4.
        int requestCount = 1;
        if (scanKeyMap.containsKey(key)) {
            Integer count = scanKeyMap.get(key);
            if (null != count) {
                requestCount = count + 1;
            }
        }
        scanKeyMap.put(key, requestCount);

        cmd.setRequestCount(requestCount);

        // The command stays inside the request, so onRestComplete can read back key, scanTime and
        // type when it re-sends.
        RestRequestBase request = new GetScanSmartCardRequest(getContext(), cmd);
        request.setId(REST_ID_GET_SCAN_RESULT_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }


    /**
     * Errors get no local handling, and the key stays in scanKeyMap, so a later call for the same
     * key continues its count.
     */
    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        return false;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        if (!isValidContext())
            return true;
        switch (request.getId()) {
            case REST_ID_GET_SCAN_RESULT_CODE:
                GetScanResultRestResponse getScanResultRestResponse = (GetScanResultRestResponse) response;
                SmartCardGetScanResultResponse resultResponse = getScanResultRestResponse.getResponse();
                GetScanSmartCardRequest getScanSmartCardRequest = (GetScanSmartCardRequest) request;
                SmartCardGetScanResultCommand cmd = getScanSmartCardRequest.getCommand();
                // Replies that arrive after a final status has removed or cleared their key are
                // dropped here.
                if (null != resultResponse && scanKeyMap.containsKey(cmd.getKey())) {
                    Byte statusCode = resultResponse.getStatus();
                    // A missing status is handled as ERROR, so the message is shown and polling
                    // stops.
                    if (null == statusCode) {
                        statusCode = SmartCardScanResultStatus.ERROR.getCode();
                    }

                    // EXPIRED removes only this key, while ERROR, FINISH and unknown codes clear
                    // every key in the map.
                    if (statusCode.equals(SmartCardScanResultStatus.EXPIRED.getCode())) {
                        // 超时状态
                        scanKeyMap.remove(cmd.getKey());// 退出业务处理
                    } else if (statusCode.equals(SmartCardScanResultStatus.WAITING.getCode())) {
                        // 等待状态，继续请求，此时需要菊花状态
                        showProgress(resultResponse.getMessage());
                        // Re-sends at once with the same key, scanTime and type, and
                        // getScanSmartCardReq raises the count.
                        getScanSmartCardReq(cmd.getKey(), cmd.getScanTime(), cmd.getSmartCardType());
                    } else if (statusCode.equals(SmartCardScanResultStatus.ERROR.getCode())) {
                        ToastManager.show(getContext(), resultResponse.getMessage());
                        scanKeyMap.clear();// 退出业务处理
                    } else if (statusCode.equals(SmartCardScanResultStatus.FINISH.getCode())) {
                        scanKeyMap.clear();// 退出业务处理
                        // FINISH without a route only ends the loop.
                        if (null != resultResponse.getRouterUrl()) {
                            Router.open(getContext(), resultResponse.getRouterUrl());
                        }
                    } else {
                        ToastManager.show(getContext(), resultResponse.getMessage());
                        scanKeyMap.clear();// 退出业务处理
                    }
                }

                return true;
            case REST_ID_PAY_VERIFY_CODE:
                // 支付校验
                ELog.d("ScanSmartCardHelper", GsonHelper.toJson(response));
                SmartCardPayVerifyRestResponse payVerifyRestResponse = (SmartCardPayVerifyRestResponse) response;
                SmartCardPayVerifyResponse smartCardPayVerifyResponse = payVerifyRestResponse.getResponse();
                if (null != smartCardPayVerifyResponse) {
                    final String testKey = smartCardPayVerifyResponse.getKey();
                    // Only in a debuggable build does a background thread wait 15 seconds and then
                    // send the pay finish for the key from this reply.
                    if(StaticUtils.isDebuggable()) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Thread.sleep(15* 1000);
                                    testPayFinish(testKey);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    }
                }
                return true;
            case REST_ID_PAY_FINISH_CODE:
                ELog.d("ScanSmartCardHelper", GsonHelper.toJson(response));
                return true;
        }
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
        if (!isValidContext())
            return;
        // Progress shown for WAITING or by testPayVerify is hidden when a request reaches DONE or
        // QUIT; other states leave it on screen.
        switch (restState) {
            case DONE:
                hideProgress();
                break;
            case QUIT:
                hideProgress();
                break;
            default:
                break;
        }
    }

    /**
     * Debug helper that marks a pay as finished for the key, with the current uid and a browser
     * route; an empty key or a gone host sends nothing.
     */
    public void testPayFinish(String key) {
        if (!isValidContext())
            return;
        if (TextUtils.isEmpty(key))
            return;
        SmartCardPayFinishCommand payFinishCommand = new SmartCardPayFinishCommand();
        payFinishCommand.setKey(key);
        payFinishCommand.setUserId(LocalPreferences.getUid(getContext()));
        try {
            String action = "http://www.baidu.com";
            // URLEncoder escapes the target so it fits as one query value; utf-8 is always
            // supported, but the checked exception must still be caught.
            payFinishCommand.setRouterUrl("zl://browser/i?url=" + URLEncoder.encode(action, "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        RestRequestBase request = new SmartCardPayFinishRequest(getContext(), payFinishCommand);
        request.setId(REST_ID_PAY_FINISH_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }

    /**
     * Debug helper that sends a pay verify for a card code; its reply in onRestComplete can lead
     * to testPayFinish.
     */
    public void testPayVerify(String cardCode) {
        if (!isValidContext())
            return;
        showProgress("模拟扫码动作");
        SmartCardPayVerifyCommand cmd = new SmartCardPayVerifyCommand();
        cmd.setCardCode(cardCode);
        RestRequestBase request = new SmartCardPayVerifyRequest(getContext(), cmd);
        request.setId(REST_ID_PAY_VERIFY_CODE);
        request.setRestCallback(this);
        executeRequest(request.call());
    }
}

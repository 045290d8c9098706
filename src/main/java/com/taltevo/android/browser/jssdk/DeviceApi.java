/*
 * Lets a web page take over the back button. onBackPressed stores the JS context under a new id
 * with the intercept option and turns on back-press interception in the web view. After that, each
 * local broadcast for the webview back-pressed action makes the receiver call success on every
 * stored context with that option. The page answers through onBackPressedIntercept: "1" in
 * intercepted keeps the press, while any other value or a missing field lets the activity proxy
 * perform the normal back press. The receiver is registered with LocalBroadcastManager in the
 * constructor and removed in onRecycle.
 */
package com.taltevo.android.browser.jssdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.taltevo.android.browser.FeatureProxy;
import com.taltevo.android.browser.JsContext;
import com.taltevo.android.browser.JsInterface;
import com.taltevo.android.browser.RunOnType;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;
import com.taltevo.android.tools.StaticUtils;

import java.util.Map;

public class DeviceApi extends ApiWrapper {

    private final static String TAG = DeviceApi.class.getSimpleName();

    private static final String OPTION_ON_BACK_PRESSED_INTERCEPT = "on_back_pressed_intercept";

    public DeviceApi(FeatureProxy proxy) {
        super(proxy);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mReceiver, getIntentFilter());
    }

    private IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.taltevo.android.fcvcpark.localaction.webview_back_pressed");
        return intentFilter;
    }

    @Override
    protected void onRecycle() {
        // Unregistering before super.onRecycle keeps broadcasts from reaching contexts while they
        // are reported and cleared.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mReceiver);
        super.onRecycle();
    }

    /**
     * 注册回退事件监听
     *
     * @param jsContext
     */
    @JsInterface(RunOnType.UI_THREAD)
    public void onBackPressed(JsContext jsContext) {
        ELog.e(TAG, "注册回退事件监听");
        int id = contextIdGenerator();
        // Each call adds a new entry, so a page that registers twice gets two success calls per
        // back press.
        newJsContext(id, jsContext, OPTION_ON_BACK_PRESSED_INTERCEPT);
        getWebView().setOnBackPressedInterceptSupport(true);
    }

    @JsInterface(RunOnType.UI_THREAD)
    public void onBackPressedIntercept(JsContext jsContext) {
        try {
            JSONObject arg = jsContext.getArg();
            String intercepted = arg.getString("intercepted");
            ELog.e(TAG, "intercepted = " + intercepted);

            // The comparison ignores case, a null value counts as not intercepted, and the toast
            // shows only on debuggable builds.
            if (intercepted != null && intercepted.equalsIgnoreCase("1")) {
                // intercepted
                if (StaticUtils.isDebuggable()) {
                    ToastManager.toast(getActivity(), "Debug: 事件已拦截");
                }
            } else {
                // execute back press
                if (getProxy() != null && getProxy().getActivityProxy() != null) {
                    getProxy().getActivityProxy().onBackPressed();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // a missing value runs the normal back press
            if (getProxy() != null && getProxy().getActivityProxy() != null) {
                getProxy().getActivityProxy().onBackPressed();
            }
        }
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equalsIgnoreCase("com.taltevo.android.fcvcpark.localaction.webview_back_pressed")) {
                ELog.d(TAG, "onReceive, action = " + intent.getAction());
                // Contexts stay stored after success, so one registration answers later back
                // presses too, until recycle.
                for (Map.Entry<Integer, String> item : optionIds.entrySet()) {
                    if (item.getValue() != null && item.getValue().equalsIgnoreCase(OPTION_ON_BACK_PRESSED_INTERCEPT)) {
                        JsContext jsContext = getJsContext(item.getKey());
                        if (jsContext != null) {
                            jsContext.success(new JSONObject());
                        }
                    }
                }

            }
        }

    };
}

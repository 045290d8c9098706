/*
 * A single shared instance starts a pay screen for an order and reads the pay settings from the
 * app's BaseConfig. Each pay overload turns its order into JSON and passes it under the
 * orderJsonString extra to one screen: ZLPayActivity by class, or ZlNewPayActivity by name only,
 * so that screen is resolved at run time. The setting getters ask BaseConfig anew on every call;
 * nothing is cached here.
 */
package com.taltevo.android.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.core.app.ModuleApplication;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.rest.order.PreOrderDTO;

/**
 * Opens the pay screens for an order, and gives them the app's pay settings from its config:
 * the pay server, its paths, the realm and the application id.
 */
public class ZlPayManager {
    private static final ZlPayManager INSTANCE = new ZlPayManager();
    private static final String EXTRA_ORDER_JSON = "orderJsonString";

    public static ZlPayManager getInstance() {
        return INSTANCE;
    }

    private BaseConfig config() {
        return ModuleApplication.getBaseConfig();
    }

    public void pay(Context context, ZlPayOrderInfoDTO order) {
        start(context, ZLPayActivity.class, GsonHelper.toJson(order));
    }

    public void pay(Context context, PreOrderDTO order) {
        // The screen is named as a string rather than a class, so it is looked up only when
        // startActivity runs.
        start(context, "com.taltevo.android.pay.ZlNewPayActivity", GsonHelper.toJson(order));
    }

    private void start(Context context, Class<? extends Activity> screen, String orderJson) {
        start(context, screen.getName(), orderJson);
    }

    private void start(Context context, String screen, String orderJson) {
        Intent intent = new Intent().setClassName(context, screen);
        // setFlags replaces any earlier flags, and NEW_TASK is added on top of it afterwards.
        // SINGLE_TOP reuses a pay screen already on top instead of stacking a second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            // Android requires a new task when an activity is started from a context that is not
            // an Activity, such as the application or a service.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_ORDER_JSON, orderJson);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * The base address to which the password requests append their paths, e.g.
     * /user/confirmPwdPayment.
     */
    public String getPayServerBase() {
        return config().getZlPay();
    }

    public String getZlPayStyle() {
        return config().getZlPayStyle();
    }

    public String getZlPayRecord() {
        return config().getZlPayRecord();
    }

    public String getRealm() {
        return config().getRealm();
    }

    public String getApplicationId() {
        return config().getApplicationId();
    }

    public boolean isDebuggable() {
        return config().isDebug();
    }
}

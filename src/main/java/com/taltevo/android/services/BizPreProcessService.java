/*
 * Sends one list-treasure request and blocks this worker thread on its reply. When the reply
 * carries a body, the business URL and the realm are written under two preference keys. Any
 * failure, a 60-second timeout included, is only logged, and nothing is written.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.ListTreasureRequest;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.user.ListTreasureResponse;
import com.taltevo.rest.user.ListTreasureRestResponse;

import java.util.concurrent.TimeUnit;

/**
 * 预先取好商城（biz）的入口：入口网址与离线包的域存进 LocalPreferences（key_biz_entry_cache、key_biz_realm），
 * 随后的离线包更新（OfflineAppsUpgradeService.upgradeBiz）与商城页都从那里读。
 */
public class BizPreProcessService extends IntentServiceBase {

    private static final String TAG = BizPreProcessService.class.getSimpleName();

    public BizPreProcessService() {
        super(BizPreProcessService.class.getName());
    }

    /**
     * The intent carries no extras, and onHandleIntent reads nothing from it, so it may arrive
     * bare or null.
     */
    public static void startService(Context context) {
        context.startService(new Intent(context, BizPreProcessService.class));
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        RequestFuture<ListTreasureRestResponse> future = RequestFuture.newFuture();
        // The future serves as both the success and the error listener. future.get below then
        // either returns the parsed reply or throws an ExecutionException that wraps the request's
        // error.
        executeRequest(new GsonRequest<ListTreasureRestResponse>(new ListTreasureRequest(getBaseContext()), future, future));
        try {
            // Waits up to 60 seconds. A timeout throws TimeoutException, and the catch below only
            // logs it.
            ListTreasureRestResponse response = future.get(60, TimeUnit.SECONDS);
            ListTreasureResponse treasure = response == null ? null : response.getResponse();
            if (treasure != null) {
                LocalPreferences.saveString(getBaseContext(), "key_biz_entry_cache", treasure.getBusinessUrl());
                LocalPreferences.saveString(getBaseContext(), "key_biz_realm", treasure.getBusinessRealm());
            }
        } catch (Exception e) {
            ELog.e(TAG, "biz entry not loaded", e);
        }
    }
}

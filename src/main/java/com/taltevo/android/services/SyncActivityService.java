/*
 * Reports an app activity event to the server. startService puts the activity type in an extra.
 * onHandleIntent combines it with the app version, channel id, device identifier, model, OS
 * release, two locally stored config versions, the device IP and the current time in a
 * SyncActivityCommand. It sends the command and blocks the worker thread for up to two minutes;
 * the response is ignored and errors are only printed.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.user.SyncActivityRequest;
import com.taltevo.android.tools.StaticUtils;
import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.tools.NetStateHelper;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.user.SyncActivityCommand;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SyncActivityService extends IntentServiceBase {
    /**
     * Public and not final, and used as the key by both startService and onHandleIntent. Both must
     * see the same value for the type to arrive.
     */
    public static String KEY_ACTIVITY_TYPE = "activityType";

    public static void startService(Context context, String type) {
        Intent intent = new Intent("com.taltevo.android.fcvcpark.localaction.sync_activity");
        intent.putExtra(KEY_ACTIVITY_TYPE, type);
        intent.setPackage(StaticUtils.getPackageName());
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        Bundle bundle = intent.getExtras();
        // An intent without extras sends nothing.
        if (null != bundle) {
            String type = bundle.getString(KEY_ACTIVITY_TYPE);
            SyncActivityCommand command = new SyncActivityCommand();
            command.setActivityType(type);
            command.setAppVersionCode((long) StaticUtils.getVersionCode());
            command.setAppVersionName(StaticUtils.getVersionName());
            command.setChannelId((long) StaticUtils.getTrackPid());
            command.setImeiNumber(StaticUtils.getIMEI());
            command.setDeviceType(Build.MODEL);
            command.setOsInfo(Build.VERSION.RELEASE);
            // Falls back to 1 for the category version and 0 for the report config version when
            // nothing is stored.
            command.setMktDataVersion(LocalPreferences.getLong(this, "pref_key_service_category_version", 1l));
            command.setReportConfigVersion(LocalPreferences.getLong(this, "key_report_config_version", 0l));
            command.setInternalIp(NetStateHelper.getIpAddress(this));
            // Records when the data was collected, which is just before sending, not when
            // startService was called.
            command.setCollectTimeMillis(System.currentTimeMillis());
            command.setOsType("Android");

            RequestFuture<StringRestResponse> requestFuture = RequestFuture.newFuture();
            SyncActivityRequest request = new SyncActivityRequest(this.getBaseContext(), command);
            executeRequest(new GsonRequest<StringRestResponse>(request, requestFuture, requestFuture));
            try {
                // The response is assigned but never used. The call only holds the worker until
                // the request completes, fails, or two minutes pass.
                StringRestResponse response = requestFuture.get(2, TimeUnit.MINUTES);
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }
    }
}

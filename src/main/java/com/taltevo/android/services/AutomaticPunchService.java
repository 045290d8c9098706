/*
 * startService passes the organization id to the service in an intent. onHandleIntent reads the
 * BSSID of the connected Wi-Fi network. When both are present, it sends a punch-clock command
 * carrying the enterprise id, this device's id and the BSSID as the Wi-Fi MAC. It then waits up to
 * 60 seconds for the reply. The response content is never inspected, and failures and timeouts are
 * only logged.
 */
package com.taltevo.android.services;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import androidx.annotation.Nullable;

import com.android.volley.toolbox.RequestFuture;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.preferences.LocalPreferences;
import com.taltevo.android.rest.techpark.punch.PunchClockRequest;
import com.taltevo.android.rest.techpark.punch.PunchClockRestResponse;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.rest.techpark.punch.PunchClockCommand;

import java.util.concurrent.TimeUnit;

/**
 * 自动打卡：连着无线网时，以它的 MAC（BSSID）为公司打一次卡，由服务器判断是否在打卡的无线网内。
 */
public class AutomaticPunchService extends IntentServiceBase {

    private static final String TAG = AutomaticPunchService.class.getSimpleName();
    /**
     * The extra key is shared by startService and onHandleIntent.
     */
    private static final String KEY_ORGANIZATION_ID = "key_organization_id";

    public AutomaticPunchService() {
        super(AutomaticPunchService.class.getName());
    }

    public static void startService(Context context, long organizationId) {
        Intent intent = new Intent(context, AutomaticPunchService.class);
        intent.putExtra(KEY_ORGANIZATION_ID, organizationId);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A missing intent or missing extra reads as 0, which the check below rejects.
        long organizationId = intent == null ? 0 : intent.getLongExtra(KEY_ORGANIZATION_ID, 0);
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // getBSSID returns null when the device is not connected to a Wi-Fi network, and in that
        // case no punch is sent.
        String bssid = wifiInfo == null ? null : wifiInfo.getBSSID();
        if (organizationId <= 0 || bssid == null) {
            return;
        }
        PunchClockCommand cmd = new PunchClockCommand();
        cmd.setEnterpriseId(organizationId);
        cmd.setIdentification(LocalPreferences.getDeviceID(getBaseContext()));
        cmd.setWifiMac(bssid);
        // The RequestFuture serves as both the success listener and the error listener, so get()
        // either returns the response or throws with the error.
        RequestFuture<PunchClockRestResponse> future = RequestFuture.newFuture();
        executeRequest(new GsonRequest<PunchClockRestResponse>(new PunchClockRequest(getBaseContext(), cmd), future, future));
        try {
            // The blocking wait keeps onHandleIntent from returning until the request succeeds,
            // fails or runs past 60 seconds.
            future.get(60, TimeUnit.SECONDS);
        } catch (Exception e) {
            // Timeouts, interruption and request errors all end up here. They are only logged, and
            // the punch is not retried.
            ELog.e(TAG, "automatic punch failed", e);
        }
    }
}

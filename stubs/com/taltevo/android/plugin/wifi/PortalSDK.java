package com.taltevo.android.plugin.wifi;

import android.content.Context;

import cn.eshore.wifisdk.WifiSDKResultListener;

/**
 * eshore wifi portal SDK's portal session (not served): a plain stand-in. It works only on the
 * carrier's hotspots; no portal session exists here, so logging out always succeeds at once, answered with
 * the portal's "logged out" code, 1.
 */
public class PortalSDK {
    public PortalSDK(Context context) {
    }

    public void logout(WifiSDKResultListener listener) {
        listener.onResult(true, "1");
    }
}

package com.taltevo.android.plugin.wifi;

import android.content.Context;

import cn.eshore.wifisdk.WifiSDKResultListener;

/**
 * eshore wifi portal SDK's web login session (not served): a plain stand-in. It works only on the
 * carrier's hotspots; no web login exists here, so logging out always succeeds at once, answered with
 * the web login's "logged out" code, 0.
 */
public class WifiWebSDK {
    public WifiWebSDK(Context context) {
    }

    public void logout(WifiSDKResultListener listener) {
        listener.onResult(true, "0");
    }
}

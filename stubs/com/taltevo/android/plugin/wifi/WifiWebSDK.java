package com.taltevo.android.plugin.wifi;

import android.content.Context;

import cn.eshore.wifisdk.WifiSDKResultListener;

/**
 * eshore wifi portal SDK's web login session (not served): a plain stand-in. It works only on the
 * carrier's hotspots; no web login exists here, so logging out always succeeds at once.
 */
public class WifiWebSDK {
    public WifiWebSDK(Context context) {
    }

    public void logout(WifiSDKResultListener listener) {
        listener.onResult(true, "");
    }
}

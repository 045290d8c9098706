package cn.eshore.wifisdk;

import android.content.Context;

/**
 * eshore WifiSDK (not served): a plain stand-in for the carrier's wifi portal SDK, which works only
 * on its own hotspots. No portal session exists here, so logging out always succeeds at once.
 */
public class WifiSDK {
    public WifiSDK(Context context, String appKey, String appSecret) {
    }

    public void logout(String account, WifiSDKResultListener listener) {
        listener.onResult(true, "");
    }
}

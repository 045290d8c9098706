/*
 * Static, process-wide network-layer settings: the NetHelper is fetched from TaltevoApp on each
 * call, while the log flag and device id are kept in static fields as set.
 */
package com.taltevo.android.volley;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.tools.NetHelper;

/**
 * 网络层的全局开关与状态
 */
public class VolleyTrigger {

    private static boolean sCheckoutLogToSDCard;
    private static String sDeviceId;

    public static NetHelper getNetHelper() {
        return TaltevoApp.getNetHelper();
    }

    public static void setCheckoutLogToSDCard(boolean checkoutLogToSDCard) {
        sCheckoutLogToSDCard = checkoutLogToSDCard;
    }

    public static void setDeviceId(String deviceId) {
        sDeviceId = deviceId;
    }
}

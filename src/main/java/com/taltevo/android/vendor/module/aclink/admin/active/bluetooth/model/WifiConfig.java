/*
 * Mutable pair of a Wi-Fi SSID and password; the constructor and both setters reject null through
 * Kotlin Intrinsics checks.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.bluetooth.model;

import kotlin.jvm.internal.Intrinsics;

public class WifiConfig {
    public String wifiSsid;
    public String wifiPwd;

    /**
     * There is no no-argument constructor, so both values must be supplied; AclinkConfigCache
     * stores instances as JSON under PREF_WIFI_CONFIG.
     */
    public WifiConfig(String wifiSsid, String wifiPwd) {
        Intrinsics.checkParameterIsNotNull(wifiSsid, "wifiSsid");
        Intrinsics.checkParameterIsNotNull(wifiPwd, "wifiPwd");
        this.wifiSsid = wifiSsid;
        this.wifiPwd = wifiPwd;
    }

    public final String getWifiSsid() {
        return this.wifiSsid;
    }

    public final void setWifiSsid(String wifiSsid) {
        Intrinsics.checkParameterIsNotNull(wifiSsid, "<set-?>");
        this.wifiSsid = wifiSsid;
    }

    public final String getWifiPwd() {
        return this.wifiPwd;
    }

    public final void setWifiPwd(String wifiPwd) {
        Intrinsics.checkParameterIsNotNull(wifiPwd, "<set-?>");
        this.wifiPwd = wifiPwd;
    }
}

/*
 * Decides whether a URL points at the app's API server or its content server by comparing its host
 * with the hosts stored in Preferences.
 */
package com.taltevo.android.volley.vendor.tools;

import android.net.Uri;

import com.taltevo.android.app.TaltevoApp;

public class VolleyUtils {

    /**
     * 是否为本应用服务器或内容服务器上的地址
     */
    public static boolean isTaltevoUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        String server = Preferences.getServerBase();
        String contentServer = Preferences.getContentServer(TaltevoApp.getContext());
        String contentHost = Uri.parse(contentServer.contains("://") ? contentServer : "http://" + contentServer).getHost();
        return (server != null && host.equals(Uri.parse(server).getHost()))
                || (!contentServer.isEmpty() && host.equalsIgnoreCase(contentHost));
    }
}

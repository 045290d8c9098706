/*
 * Keeps, by host, which sites' disclaimer was accepted, in a private SharedPreferences file. It
 * also clears the WebView cookie store.
 */
package com.taltevo.android.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.webkit.CookieManager;

import com.taltevo.android.app.TaltevoApp;

/**
 * The browser's own records: which sites' disclaimer the user accepted (by host), and clearing
 * the pages' cookies.
 */
public class WebUtils {
    private static final String PREFS = "browser_disclaimer";

    private static SharedPreferences prefs() {
        return TaltevoApp.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static String host(String url) {
        String host = url == null ? null : Uri.parse(url).getHost();
        // A url without a host, e.g. "about:blank", is keyed by the whole url, and a null url by
        // the text "null".
        return host == null ? String.valueOf(url) : host;
    }

    public static boolean isDisclaimerAccepted(String url) {
        return prefs().getBoolean(host(url), false);
    }

    public static void setDisclaimerAccepted(String url) {
        prefs().edit().putBoolean(host(url), true).apply();
    }

    public static void clearCookies(Context context) {
        CookieManager manager = CookieManager.getInstance();
        // The null callback means the removal result is not waited for; flush then asks the store
        // to persist its state.
        manager.removeAllCookies(null);
        manager.flush();
    }
}

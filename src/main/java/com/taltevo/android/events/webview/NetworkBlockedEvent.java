/*
 * Event that names the WebView whose request was blocked, so listeners can tell which page it
 * concerns.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页的网络请求被拦下（无网络）。
 */
public class NetworkBlockedEvent {
    public WebView webView;

    public NetworkBlockedEvent(WebView webView) {
        this.webView = webView;
    }
}

/*
 * Event that pairs the WebView with the URL it started loading, so listeners can tell which page
 * and address it concerns.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页开始加载 startUrl。
 */
public class PageStartedEvent {
    public WebView webView;
    public String startUrl;

    public PageStartedEvent(WebView webView, String startUrl) {
        this.webView = webView;
        this.startUrl = startUrl;
    }
}

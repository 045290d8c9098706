/*
 * Event that pairs the WebView with the URL just added to its history, so listeners can tell pages
 * apart.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页的访问历史有更新。
 */
public class VisitedHistoryUpdateEvent {
    public WebView webView;
    public String url;

    public VisitedHistoryUpdateEvent(WebView webView, String url) {
        this.webView = webView;
        this.url = url;
    }
}

/*
 * Event that names the WebView that finished loading, so a listener can match its own page.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页加载完。
 */
public class PageFinishedEvent {
    public WebView webView;

    public PageFinishedEvent(WebView webView) {
        this.webView = webView;
    }
}

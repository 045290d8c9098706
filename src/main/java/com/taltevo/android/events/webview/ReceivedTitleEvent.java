/*
 * Event that pairs the WebView with the title it reported, so listeners can set the matching
 * title.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页的标题。
 */
public class ReceivedTitleEvent {
    public WebView webView;
    public String title;

    public ReceivedTitleEvent(WebView webView, String title) {
        this.webView = webView;
        this.title = title;
    }
}

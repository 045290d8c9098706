/*
 * Event that pairs the WebView with the failing URL and the error text, so a listener can show the
 * error for the right page.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页加载出错：出错的地址与说明。
 */
public class ReceivedErrorEvent {
    public WebView webView;
    public String errorUrl;
    public String errorDesc;

    public ReceivedErrorEvent(WebView webView, String errorUrl, String errorDesc) {
        this.webView = webView;
        this.errorUrl = errorUrl;
        this.errorDesc = errorDesc;
    }
}

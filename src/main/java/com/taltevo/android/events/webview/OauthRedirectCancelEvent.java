/*
 * Event that names the WebView whose authorization redirect was cancelled, so listeners can tell
 * pages apart.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页授权跳转被取消。
 */
public class OauthRedirectCancelEvent {
    public WebView webView;

    public OauthRedirectCancelEvent(WebView webView) {
        this.webView = webView;
    }
}

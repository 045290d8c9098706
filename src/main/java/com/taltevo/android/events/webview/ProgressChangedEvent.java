/*
 * Event that pairs the WebView with its current load progress, so several pages can report
 * progress on one bus.
 */
package com.taltevo.android.events.webview;

import android.webkit.WebView;

/**
 * 网页加载进度（0..100）。
 */
public class ProgressChangedEvent {
    public WebView webView;
    public int progress;

    public ProgressChangedEvent(WebView webView, int progress) {
        this.webView = webView;
        this.progress = progress;
    }
}

package com.taltevo.android.events.webview;

/**
 * 网页设置了标题栏。
 */
public class WebViewH5ConfigTitleEvent {
}

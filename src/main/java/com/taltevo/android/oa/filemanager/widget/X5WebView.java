/*
 * A standard WebView preset for file previews; both constructors reach the two-argument one, so
 * every instance gets the same settings.
 */
package com.taltevo.android.oa.filemanager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 预览文本、网页与图片的WebView：可读本地文件，页面在本控件内打开，内容按宽度缩放
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        this(context, null);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setAllowFileAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works while the on-screen zoom buttons stay hidden.
        settings.setDisplayZoomControls(false);
        // Text without a declared charset is read as UTF-8.
        settings.setDefaultTextEncodingName("UTF-8");
        setWebViewClient(new WebViewClient());
    }
}

/*
 * Event that relays the three values of the file chooser's activity result to the web page's
 * listener: requestCode, resultCode and the returned Intent.
 */
package com.taltevo.android.events.webview;

import android.content.Intent;

/**
 * 网页选文件的结果。
 */
public class WebViewChooseFileResultEvent {
    public int requestCode;
    public int resultCode;
    public Intent intent;

    public WebViewChooseFileResultEvent(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}

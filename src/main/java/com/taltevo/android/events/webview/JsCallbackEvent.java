/*
 * Event that relays the three values of an activity result to listeners: requestCode, resultCode
 * and the returned Intent.
 */
package com.taltevo.android.events.webview;

import android.content.Intent;

/**
 * 网页 JS 接口所开页面的结果。
 */
public class JsCallbackEvent {
    public int requestCode;
    public int resultCode;
    public Intent intent;

    public JsCallbackEvent(int requestCode, int resultCode, Intent intent) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.intent = intent;
    }
}

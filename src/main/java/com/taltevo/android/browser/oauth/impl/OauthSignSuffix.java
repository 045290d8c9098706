/*
 * Fetches signature parameters from the server and reloads the intercepted URL in the WebView
 * after OauthHelper.sign applies them. Only one request is sent, so completion needs no id check.
 * Errors are reported through EventBus against the original URL, and lost network on QUIT posts a
 * blocked event.
 */
package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.IOauthStrategy;
import com.taltevo.android.browser.oauth.OauthHelper;
import com.taltevo.android.browser.oauth.OauthStrategyBase;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.rest.user.GetBizSignatureRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import org.greenrobot.eventbus.EventBus;

public class OauthSignSuffix extends OauthStrategyBase implements IOauthStrategy, RestCallback {

    public OauthSignSuffix(Activity context, WebView webView, String url) {
        super(context, webView, url);
    }

    @Override
    public boolean oauthStrategy() {
        getSignature();
        return true;
    }

    private void getSignature() {
        // Built from the context alone; nothing from the intercepted URL goes into this request.
        GetBizSignatureRequest request = new GetBizSignatureRequest(context);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), OauthSignSuffix.class.getSimpleName());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // The full original URL and the query parameters held by the completed request go to sign,
        // and its result is what the WebView loads.
        String url = OauthHelper.sign(uri.toString(), ((GetBizSignatureRequest)request).getQueryParameters());
        webView.loadUrl(url);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // The int error code is not used; only the message goes into the event.
        EventBus.getDefault().post(new ReceivedErrorEvent(webView, uri.toString(), s));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state){
            case QUIT:
                TaltevoApp.getNetHelper().updateState();
                if(!TaltevoApp.getNetHelper().isConnected()) {
                    EventBus.getDefault().post(new NetworkBlockedEvent(webView));
                }
                break;
        }
    }
}

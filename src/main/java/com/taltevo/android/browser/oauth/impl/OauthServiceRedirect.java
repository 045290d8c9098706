/*
 * Resolves an app service access link. It reads appKey, type and uri from the intercepted URL and
 * sends them in one REST request. When the request completes, it loads the target URL that the
 * request object exposes. Only one request is ever sent, so the callbacks need no request id.
 * Failures and offline state are reported as EventBus events carrying the WebView.
 */
package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.webkit.WebView;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.IOauthStrategy;
import com.taltevo.android.browser.oauth.OauthStrategyBase;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.rest.user.AppServiceAccessRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.user.AppServiceAccessCommand;

import org.greenrobot.eventbus.EventBus;

public class OauthServiceRedirect extends OauthStrategyBase implements IOauthStrategy, RestCallback {

    public OauthServiceRedirect(Activity context, WebView webView, String url) {
        super(context, webView, url);
    }

    @Override
    public boolean oauthStrategy() {
        redirectService();
        return true;
    }

    private void redirectService() {
        // Absent query parameters come back as null and are sent as null in the command.
        String appKey = uri.getQueryParameter("appKey");
        String type = uri.getQueryParameter("type");
        String url = uri.getQueryParameter("uri");
        AppServiceAccessCommand cmd = new AppServiceAccessCommand();
        cmd.setAppKey(appKey);
        cmd.setType(type);
        cmd.setUri(url);
        AppServiceAccessRequest request = new AppServiceAccessRequest(context, cmd);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), OauthServiceRedirect.class.getSimpleName());
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase restResponse) {
        // The URL is read from the request object, not from restResponse, which is not used here.
        String targetUrl = ((AppServiceAccessRequest)request).getTargetUrl();
        webView.loadUrl(targetUrl);
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // The error is reported against the intercepted URL, with the server message; the int code
        // is ignored.
        EventBus.getDefault().post(new ReceivedErrorEvent(webView, uri.toString(), s));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // On QUIT the network state is refreshed, and a blocked event is posted only when no
        // connection remains.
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

/*
 * Handles an intercepted OAuth2 authorize URL in a WebView. It first asks the server whether the
 * URL's client_id belongs to a trusted app. A trusted app is authorized at once; otherwise a
 * confirm dialog asks the user. The authorize call's reply is then loaded into the WebView. Both
 * REST calls use this object as their callback, and onRestComplete tells them apart by the id set
 * on each request. Failures, cancels and lost network are reported as EventBus events carrying the
 * WebView.
 */
package com.taltevo.android.browser.oauth.impl;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import android.webkit.WebView;

import com.taltevo.android.R;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.oauth.IOauthStrategy;
import com.taltevo.android.browser.oauth.OauthStrategyBase;
import com.taltevo.android.events.webview.NetworkBlockedEvent;
import com.taltevo.android.events.webview.OauthRedirectCancelEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.rest.appkey.IsTrustAppRequest;
import com.taltevo.android.rest.user.OAuth2AuthroizeRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.StringRestResponse;
import com.taltevo.rest.app.TrustedAppCommand;
import com.taltevo.rest.oauth2.AuthorizationCommand;

import org.greenrobot.eventbus.EventBus;

public class OauthRedirect extends OauthStrategyBase implements IOauthStrategy, RestCallback {
    /**
     * Ids let the shared onRestComplete route each reply; the two values only need to differ from
     * each other.
     */
    private static final int REST_ID_IS_TRUST_APP = 1001;
    private static final int REST_ID_OAUTH2AUTHROIZE = 1002;

    /**
     * Resolved once from the application context when the class loads, then reused for every
     * dialog this class shows.
     */
    private static String sOAuthTitle = TaltevoApp.getContext().getResources().getString(R.string.oauth_title);
    private static String sOAuthContent = TaltevoApp.getContext().getResources().getString(R.string.oauth_scope_base);

    public OauthRedirect(Activity context, WebView webView, String url) {
        super(context, webView, url);
    }

    @Override
    public boolean oauthStrategy() {
        // The trust check runs asynchronously, so true is returned as soon as the request is
        // queued, before any answer arrives.
        isTrustApp();
        return true;
    }

    private void isTrustApp() {
        // getQueryParameter returns null when client_id is absent, and that null is passed on
        // unchanged.
        String clientId = uri.getQueryParameter("client_id");
        TrustedAppCommand cmd = new TrustedAppCommand();
        cmd.setThirdPartyAppKey(clientId);
        IsTrustAppRequest request = new IsTrustAppRequest(context, cmd);
        request.setId(REST_ID_IS_TRUST_APP);
        request.setRestCallback(this);
        RestRequestManager.addRequest(request.call(), this);
    }

    private void oAuth() {
        // Does nothing when the activity is null or finishing, so a confirm tapped as the screen
        // closes sends no request.
        if(context!=null && !context.isFinishing()) {
            // Copies the five OAuth2 authorize parameters from the intercepted URL as they are;
            // any missing one becomes null in the command.
            final String clientId = uri.getQueryParameter("client_id");
            final String redirectUri = uri.getQueryParameter("redirect_uri");
            final String responseType = uri.getQueryParameter("response_type");
            final String scope = uri.getQueryParameter("scope");
            final String status = uri.getQueryParameter("state");
            AuthorizationCommand cmd = new AuthorizationCommand();
            cmd.setclient_id(clientId);
            cmd.setredirect_uri(redirectUri);
            cmd.setresponse_type(responseType);
            cmd.setScope(scope);
            cmd.setState(status);
            OAuth2AuthroizeRequest oAuth2AuthroizeRequest = new OAuth2AuthroizeRequest(context, cmd);
            oAuth2AuthroizeRequest.setId(REST_ID_OAUTH2AUTHROIZE);
            oAuth2AuthroizeRequest.setRestCallback(this);
            RestRequestManager.addRequest(oAuth2AuthroizeRequest.call(), this);
        }
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Routes by the id set before sending; an unknown id falls to default and is still
        // reported as handled.
        switch (request.getId()) {
            case REST_ID_IS_TRUST_APP :
                // Trusted apps are authorized without asking the user
                String isTrustApp = ((StringRestResponse)response).getResponse();
                // Only the exact string "YES" counts as trusted; null, "yes" or any other reply
                // leads to the confirm dialog instead.
                if(isTrustApp!=null && isTrustApp.equals("YES")) {
                    oAuth();
                } else {
                    oAuthPage(sOAuthContent);
                }
                break;
            case REST_ID_OAUTH2AUTHROIZE :
                // The server's reply string is used directly as the next URL for the WebView.
                String redUri = ((StringRestResponse)response).getResponse();
                webView.loadUrl(redUri);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
        // Either request's failure is reported against the original authorize URL with the error
        // message; the int code is not used.
        EventBus.getDefault().post(new ReceivedErrorEvent(webView, uri.toString(), s));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is acted on: network state is refreshed after a request ends, and a blocked
        // event is posted if the device is offline.
        switch (state) {
            case QUIT:
                TaltevoApp.getNetHelper().updateState();
                if(!TaltevoApp.getNetHelper().isConnected()) {
                    EventBus.getDefault().post(new NetworkBlockedEvent(webView));
                }
                break;
        }
    }

    /**
     * show the oauth2 confirm dialog
     */
    private void oAuthPage(String description) {
        // Showing a dialog on a finishing activity can throw, so the dialog is skipped in that
        // case.
        if(context!=null && !context.isFinishing()) {
            new AlertDialog.Builder(context).setTitle(sOAuthTitle)
                    .setMessage(description)
                    .setNegativeButton(R.string.button_cancel,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The Cancel button and a back-press or outside-touch cancel post the
                            // same event, so listeners see a single cancel signal either way.
                            EventBus.getDefault().post(new OauthRedirectCancelEvent(webView));
                        }
                    }).setPositiveButton(R.string.button_confirm,new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming runs the same authorize request that a trusted app gets without
                    // the dialog.
                    oAuth();
                }
            }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    EventBus.getDefault().post(new OauthRedirectCancelEvent(webView));
                }
            }).create().show();
        }
    }
}

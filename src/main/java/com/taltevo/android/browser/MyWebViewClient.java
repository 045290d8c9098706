/*
 * Routes page events from the WebView. Navigation is offered to UrlIntercepter, and page start,
 * page finish, errors and history updates are posted on EventBus. Resource requests are served
 * first by the nar scheme controller, then by the WebResourceSession set by MyWebView, then by the
 * default. After a page finishes on a valid view with a whitelisted URL, the client injects the
 * bridge script, optional launch data and a ready call through MyWebView.executeJS. The view must
 * be a MyWebView, because onPageFinished casts it.
 */
package com.taltevo.android.browser;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.taltevo.android.browser.cache.webresource.WebResourceSession;
import com.taltevo.android.browser.oauth.OauthController;
import com.taltevo.android.browser.oauth.UrlIntercepter;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.browser.wrscheme.WebResourceScheme;
import com.taltevo.android.browser.wrscheme.WebResourceSchemeController;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.events.webview.PageFinishedEvent;
import com.taltevo.android.events.webview.PageStartedEvent;
import com.taltevo.android.events.webview.ReceivedErrorEvent;
import com.taltevo.android.events.webview.VisitedHistoryUpdateEvent;
import com.taltevo.android.tools.WhiteListUtils;

import org.greenrobot.eventbus.EventBus;

public class MyWebViewClient extends WebViewClient {

    private static final String TAG = MyWebViewClient.class.getName();
    /**
     * Loaded once from FeatureConfig on the first whitelisted page and shared by all instances.
     */
    private static String sJsBridgeCode = null;

    private static final int sLogLevel = 0;
    /**
     * Appended after the bridge script: it sets the log level and calls window.onTaltevoReady when
     * the page defines it.
     */
    private static final String sReadyCode = "taltevo.logLevel=" + sLogLevel + ";if (window.onTaltevoReady) {window.onTaltevoReady();}";

    private Activity context;

    public MyWebViewClient(Activity activity) {
        this.context = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        ELog.d(TAG, "overriding, url = " + url);

        boolean ret = UrlIntercepter.override(context, view, url);
        ELog.d(TAG, "is override : " + ret);

        return ret;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        ELog.w(TAG, "onPageStarted, url = " + url);
        // The start event is always posted, but the super call is skipped when the nar check or
        // OauthController claims the URL.
        EventBus.getDefault().post(new PageStartedEvent(view, url));
        if (!WebResourceScheme.narIntercept(url) && !OauthController.handle(context, view, url)) {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        final MyWebView webview = ((MyWebView) view);
        ELog.w(TAG, "onPageFinished...................., url = " + url +
                "\n originUrl = " + webview.getOriginalUrl());
        super.onPageFinished(view, url);

        // A view without an activity proxy gets no cookie sync, event or script injection.
        if (!webview.isValid()) {
            ELog.d(TAG, "return. Webview invalid.");
            return;
        }

        // 开启cookie 同步
        if (url.startsWith("http") || url.startsWith("https")) {
            CookieSyncManager.getInstance().sync();
        }

        EventBus.getDefault().post(new PageFinishedEvent(view));

        if (WhiteListUtils.isValid(url)) {
            if (sJsBridgeCode == null) {
                sJsBridgeCode = FeatureConfig.getInjects(view.getContext());
            }

            String launchData = webview.getLaunchData();
            String finalCode = sJsBridgeCode + sReadyCode; //every time inject when page finish

            // With launch data, the script is the bridge code, then
            // taltevo.launchData=taltevo.string2json('<transcoded data>'); then the ready code.
            // Without launch data, it is the bridge code plus the ready code.
            if (launchData != null) {
                String transcode = Utiles.transcoding(launchData);
                finalCode = new StringBuffer(sJsBridgeCode).append("taltevo.launchData=taltevo.string2json('").append(transcode)
                        .append("');").append(sReadyCode).toString();
            }
            webview.executeJS(finalCode);
            webview.setOnBackPressedInterceptSupport(false);
        }
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        WebResourceResponse response = null;

        // Handles requests only before API 21; newer versions use the WebResourceRequest overload
        // and this returns null. The nar controller receives the default response here, while the
        // newer path passes null.
        if (Build.VERSION.SDK_INT < 21) {
            ELog.v(TAG, "shouldInterceptRequest [sdk < 21], url = " + url);

            // 使用 nar 协议代理处理请求
            response = WebResourceSchemeController.handle(context, super.shouldInterceptRequest(view, url), url);

            if (response == null) {
                // 不是使用 nar 协议，则使用 webResourceSession 资源进行处理，
                // 检测 webResourceSession 资源是否存在
                if (webResourceSession != null) {
                    response = webResourceSession.getSessionClient().requestResource(url);
                }
            }
        }

        return response;
    }

    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = null;

        ELog.v(TAG, "shouldInterceptRequest, url = " + request.getUrl());

        // Lookup order is the nar controller, then the session client, then the default; the first
        // non-null response wins.
        if (Build.VERSION.SDK_INT >= 21) {
            // 优先使用 nar 协议代理处理请求
            response = WebResourceSchemeController.handle(context, null, request.getUrl().toString());

            if (response == null) {
                // 不是使用 nar 协议，则使用 webResourceSession 资源进行处理，
                if (webResourceSession != null) {
                    response = webResourceSession.getSessionClient().requestResource(
                            request.getUrl().toString());
                }
            }

            if (response == null) {
                response = super.shouldInterceptRequest(view, request);
            }
        }

        return response;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Before Lollipop this callback posts the error event; from API 23 the request overload
        // posts it, so API 21 and 22 post none.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ELog.e(TAG, "onReceivedError, failingUrl = " + failingUrl);
            EventBus.getDefault().post(new ReceivedErrorEvent(view, failingUrl, errorCode + " - " + description));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();// 证书异常时不继续加载
        // The load stops, and no event is posted for certificate errors.
        ELog.e(TAG, "onReceivedSslError, url = " + error.getUrl());
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (Build.VERSION.SDK_INT >= 21) {
            ELog.e(TAG, "onReceivedError, url = " + request.getUrl());
        }
        if (Build.VERSION.SDK_INT >= 23) {
            EventBus.getDefault().post(new ReceivedErrorEvent(view, request.getUrl().toString(), error.getErrorCode() + " - " + error.getDescription()));
        }
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        if (Build.VERSION.SDK_INT >= 21) {
            ELog.e(TAG, "onReceivedHttpError, url = " + request.getUrl());
        }
    }

    private boolean mClearHistory = false;

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        // When the flag is set, history is cleared once before this entry is recorded, and the
        // flag resets so only one navigation is affected.
        if (mClearHistory) {
            mClearHistory = false;
            view.clearHistory();
        }
        super.doUpdateVisitedHistory(view, url, isReload);

        EventBus.getDefault().post(new VisitedHistoryUpdateEvent(view, url));
    }

    public void setClearHistory(boolean clearHistory) {
        mClearHistory = clearHistory;
    }

    private WebResourceSession webResourceSession;

    /**
     * Null detaches the session; both shouldInterceptRequest overloads check for null on every
     * request.
     */
    public void setWebResourceSession(WebResourceSession webResourceSession) {
        this.webResourceSession = webResourceSession;
    }

}

/*
 * Connects a page's features to their WebPage, web view and hosting activity. JavaScript calls
 * arrive at invokeDirect or invokeIndirect and are forwarded to the WebPage by feature and method
 * name. Activity operations go through the ActivityProxy set by setActivityProxy, which is also
 * passed to the RequestProxy. Until that proxy is set, those operations only log a warning and
 * getContext returns null. Subclasses supply the loading bar and the parent layouts used by
 * inflateView and removeView.
 */
package com.taltevo.android.browser;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taltevo.android.browser.features.Bridge;
import com.taltevo.android.developer.ELog;

public abstract class FeatureProxy {
    private static final String TAG = FeatureProxy.class.getSimpleName();

    private final WebPage webPage;
    private final MyWebView webView;
    private ActivityProxy activityProxy;
    /**
     * Created with this proxy; setActivityProxy gives it the same ActivityProxy as activityProxy.
     */
    private RequestProxy requesProxy;

    public FeatureProxy(WebPage webPage, MyWebView myWebView) {
        this.webPage = webPage;
        this.webView = myWebView;
        requesProxy = new RequestProxy();
    }

    /**
     * 供页面内执行JavaScript的API调用(可直接返回结果)
     */
    public Object invokeDirect(String featureName, String methodName, int argsLength, String args) {
        // Returns whatever the WebPage returns; args is the JSON text of the JavaScript arguments,
        // and argsLength is the Java method's parameter count taken from the stub.
        return webPage.invokeDirect(featureName, methodName, argsLength, args);
    }

    /**
     * 供页面内执行JavaScript的API调用(通过回调返回结果)
     * <p>
     * 这里的listener可能会被调用到多次，所以在Feature实现的API中需要合适的一致性: 比如接口在
     * 超时时回调一个执行超时，手动执行callback()调用后再抛出异常，不能直接在onFinish之后抛出异常
     * 手动执行callback()调用之前，包括抛出异常都要判断是否已经调用过callback方法（调用过不再返回）
     */
    public void invokeIndirect(String featureName, String methodName, JsContext jsContext) {
        webPage.invokeIndirect(featureName, methodName, jsContext);
    }

    public void setActivityProxy(ActivityProxy activityProxy) {
        this.activityProxy = activityProxy;
        requesProxy.setActivityProxy(activityProxy);
    }

    public ActivityProxy getActivityProxy() {
        return activityProxy;
    }

    public MyWebView getWebView() {
        return this.webView;
    }

    public WebPage getWebPage() {
        return webPage;
    }

    public Bridge getBridge() {
        return webPage.getBridge();
    }

    /**
     * Regions of the page layout that getParent maps to a container.
     */
    public static enum ParentLayout {TOP, BOTTOM, LEFT, RIGHT, COVER}
    public abstract void enableLoadingBar(boolean enable);

    public abstract ViewGroup getParent(ParentLayout which);

    public View inflateView(int layoutId, ParentLayout parent) {
        View view = null;
        ViewGroup viewGroup = getParent(parent);
        if (null == viewGroup) {
            ELog.w(TAG, "try to call inflateView, but Parent is null!");
        } else {
            // Inflated with the parent's layout params but not attached, so the caller must add
            // the view; null is returned when the subclass has no container for that region.
            view = LayoutInflater.from(webView.getContext()).inflate(layoutId, viewGroup, false);
        }
        return view;
    }

    public void removeView(View view, ParentLayout parent) {
        ViewGroup viewGroup = getParent(parent);
        // Does nothing when the region has no container.
        if (null != viewGroup) {
            viewGroup.removeView(view);
        }
    }

    public final void startActivity(Intent intent) {
        // Like the activity operations below, this logs a warning and does nothing until
        // setActivityProxy has supplied a proxy.
        if(activityProxy == null) {
            ELog.w(TAG, "try to call startActivity, but ActivityProxy is null!");
        } else {
            requesProxy.startActivity(intent);
        }
    }

    public final void startActivityForResult(final Feature feature, final int requestCode,
                                             final Intent intent) {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call startActivityForResult, but ActivityProxy is null!");
        } else {
            // The result is obtained first; then onActivityResult runs on the UI thread through a
            // post to the web view.
            final RequestProxy.RequestResult result = requesProxy.startActivityForResult(intent);
            getWebView().post(new Runnable() {
                @Override
                public void run() {
                    feature.onActivityResult(requestCode, result.getResultCode(), result.getResultData());
                }
            });
        }
    }

    public final void setDataForResult(int resultCode, Intent data) {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call setDataForResult, but ActivityProxy is null!");
        } else {
            activityProxy.setDataForResult(resultCode, data);
        }
    }

    public final void finish() {
        if(activityProxy == null) {
            ELog.w(TAG, "try to call finish, but ActivityProxy is null!");
        } else {
            // finish is posted to the UI thread through the web view rather than called directly.
            getWebView().post(new Runnable() {
                @Override
                public void run() {
                    activityProxy.finish();
                }
            });
        }
    }

    public Context getContext() {
        Context context = null;
        if(activityProxy != null) {
            context = activityProxy.getContext();
        }
        return context;
    }
}

/*
 * Base class for page features: each instance keeps the FeatureProxy it was built with and that
 * proxy's web view, and reaches the activity only through the proxy's ActivityProxy. pause, resume
 * and recycle are final entry points that call the overridable hooks. recycle drops both
 * references; after that, valid() is false, getActivity returns null, startActivity and
 * startActivityForResult do nothing, and proxyJob returns null.
 */
package com.taltevo.android.browser;

import android.app.Activity;
import android.content.Intent;

import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;

public abstract class Feature {
    private FeatureProxy proxy;
    private MyWebView webView;

    public Feature(FeatureProxy proxy) {
        this.proxy = proxy;
        // The proxy must not be null here; its web view is cached until recycle.
        webView = proxy.getWebView();
    }

    /**
     * 某些Feature才会用到，比如UI相关
     */
    public final Activity getContext() {
        return getActivity();
    }

    /**
     * 1. 某些Feature才会用到，比如UI相关 2. Feature使用完毕后检查一下每个地方获取Activity时是否会出现NullPointerException
     */
    public final Activity getActivity() {
        // Null after recycle or while the proxy has no ActivityProxy, so callers must check the
        // result.
        return !valid() ? null : proxy.getActivityProxy().getActivity();
    }

    public final void pause() {
        onPause();
    }

    public final void resume() {
        onResume();
    }

    public final void recycle() {
        // The hook runs while the proxy and web view are still set, so onRecycle may use them.
        onRecycle();
        proxy = null;
        webView = null;
    }

    /**
     * Resume时执行
     */
    protected void onResume() {

    }

    /**
     * Pause时执行
     */
    protected void onPause() {

    }

    /**
     * 一般情况下不需要做清理工作
     */
    protected void onRecycle() {

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    public final FeatureProxy getProxy() {
        return proxy;
    }

    public final MyWebView getWebView() {
        return webView;
    }

    /**
     * Every final activity helper in this class checks this first; subclasses may override it.
     */
    protected boolean valid() {
        return null != proxy && null != proxy.getActivityProxy();
    }

    public final void startActivity(Intent intent) {
        if (valid()) {
            proxy.startActivity(intent);
        }
    }

    public final void startActivityForResult(final int requestCode, final Intent intent) {
        if (valid()) {
            // The proxy call runs on a newly started thread, not on the caller's; the result later
            // reaches onActivityResult through a post to the web view.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    proxy.startActivityForResult(Feature.this, requestCode, intent);
                }
            }).start();
        }
    }

    public <T> Future<T> proxyJob(ThreadPool.Job<T> job, FutureListener<T> listener,
                                 boolean flush, int type) {
        return !valid() ? null :  proxy.getActivityProxy().proxyJob(job, listener, flush, type);
    }
}

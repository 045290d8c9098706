/*
 * Holds one shared request queue for the app. initialize must run before addRequest, which uses
 * the queue without checking it. Requests carry a tag so that cancelAll can drop every request of
 * one page, and a queued GsonRequest is marked RUNNING.
 */
package com.taltevo.android.volley.vendor.impl;

import com.android.volley.Request;
import com.taltevo.android.volley.framwork.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.taltevo.android.volley.vendor.RestRequestBase;

import java.io.File;

/**
 * 接口请求队列：请求按tag登记，页面退出时按tag取消
 */
public class RestRequestManager {

    public static RequestQueue mRequestQueue;

    /**
     * 以给定的缓存目录(重新)建立请求队列
     */
    public static synchronized void initialize(File cacheDir) {
        // Re-initializing stops the old queue before a new one replaces it.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
        }
        mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
        mRequestQueue.start();
    }

    public static void addRequest(Request request, Object tag) {
        if (request == null) {
            return;
        }
        // A null tag keeps whatever tag the request already has.
        if (tag != null) {
            request.setTag(tag);
        }
        mRequestQueue.add(request);
        if (request instanceof GsonRequest) {
            ((GsonRequest) request).getRestRequest().updateState(RestRequestBase.RestState.RUNNING);
        }
    }

    public static void cancelAll(Object tag) {
        if (mRequestQueue != null && tag != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    public static void cancelRequest(Request request) {
        if (request != null) {
            request.cancel();
        }
    }
}

/*
 * Callbacks from a REST request to its owner for success, failure and each RestState change; the
 * request passes itself first, so one callback can serve several requests.
 */
package com.taltevo.android.volley.vendor;

import com.taltevo.rest.RestResponseBase;

/**
 * 请求回调，均在主线程执行
 */
public interface RestCallback {

    /**
     * 服务器返回成功(errorCode为200)
     */
    boolean onRestComplete(RestRequestBase request, RestResponseBase response);

    /**
     * 服务器返回错误码或网络错误；返回false时由请求弹出错误提示
     */
    boolean onRestError(RestRequestBase request, int errorCode, String errorMessage);

    void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state);
}

/*
 * Abstract bridge that lets request logic living outside a page run requests, show progress,
 * receive results and start activities for a result through that page. The base only keeps the
 * activity; subclasses supply every behavior.
 */
package com.taltevo.android.volley.vendor;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Request;
import com.taltevo.rest.RestResponseBase;

/**
 * 页面之外的请求逻辑：请求的执行、进度和结果交由所在页面实现
 */
public abstract class RequestHandler {

    protected final Activity context;

    public RequestHandler(Activity activity) {
        this.context = activity;
    }

    public abstract void call(Request request);

    public abstract void cancel(Request request);

    public abstract void progressShow();

    public abstract void progressHide();

    public abstract void onComplete(RestRequestBase request, RestResponseBase response);

    public abstract boolean onError(RestRequestBase request, int errorCode, String errorDescription);

    /**
     * The listener's onActivityResult receives the result for this requestCode once the launched
     * activity returns.
     */
    public abstract void requestForResult(OnRequestForResultListener listener, Intent intent, int requestCode);

    public interface OnRequestForResultListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}

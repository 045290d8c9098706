/*
 * Calls /rental/getUserClosestBill and reads the reply as a GetUserClosestBillRestResponse. After
 * the background result step, a non-null payload is written to ResourceReserveCardExtCache under
 * this request's API key. The write runs on a separate async task.
 */
package com.taltevo.android.vendor.modual.resourcereservation.rest;

import android.content.Context;

import com.taltevo.android.cache.ResourceReserveCardExtCache;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.thread.ThreadUtil;
import com.taltevo.android.volley.vendor.thread.WeakAsyncTask;
import com.taltevo.rest.rentalv2.GetUserClosestBillCommand;
import com.taltevo.rest.rentalv2.GetUserClosestBillResponse;
import com.taltevo.rest.rentalv2.GetUserClosestBillRestResponse;

/**
 * 获取用户第一条预约信息
 */
public class GetUserClosestBillRequest extends RestRequestBase {

    public GetUserClosestBillRequest(Context context, GetUserClosestBillCommand cmd) {
        super(context, cmd);
        setApi("/rental/getUserClosestBill");
        setResponseClazz(GetUserClosestBillRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // The base handler runs before the payload is read. The cast relies on the response class
        // registered in the constructor.
        super.onBackgroundResult();
        final GetUserClosestBillResponse resp = ((GetUserClosestBillRestResponse) getRestResponse()).getResponse();
        // A null payload skips the cache write entirely.
        if (resp != null) {
            // The task is built on the request's context, and the update uses the same context and
            // API key as the request.
            ThreadUtil.executeAsyncTask(new WeakAsyncTask<Object, Object, Object, Object>(getContext()) {
                @Override
                protected Object doInBackground(Object weakReference, Object... params) {
                    ResourceReserveCardExtCache.update(GetUserClosestBillRequest.this.getContext(),
                            GetUserClosestBillRequest.this.getApiKey(), resp);
                    return null;
                }
            });
        }
    }
}

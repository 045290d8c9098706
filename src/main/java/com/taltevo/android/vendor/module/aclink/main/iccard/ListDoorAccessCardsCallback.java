/*
 * Delivers the card list outcome into a LiveData, falling back on the list cached before the
 * request was sent. A cache with a body is posted as SUCCESS while the request runs, when it quits
 * and in place of an error. A fresh reply is posted, and non-empty list bodies are written back to
 * the cache for the next call.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class ListDoorAccessCardsCallback implements RestCallback {

    public final MutableLiveData<Resource<RestResponseBase>> data;
    public final Context context;
    /**
     * May be null. A cache whose getResponse is null is treated the same as no cache.
     */
    public final ListDoorAccessCardsRestResponse cache;

    public ListDoorAccessCardsCallback(MutableLiveData<Resource<RestResponseBase>> data,
                                Context context,
                                ListDoorAccessCardsRestResponse cache) {
        this.data = data;
        this.context = context;
        this.cache = cache;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase result) {
        // Posted as SUCCESS whatever its error code, so observers may first get the cached list
        // from RUNNING and then this reply.
        data.setValue(new Resource<>(Status.SUCCESS, result, result != null ? result.getErrorDescription() : null));

        // The instanceof test also rules out null. Replies of other types are posted but never
        // cached.
        if (result != null && result instanceof ListDoorAccessCardsRestResponse) {
            ListDoorAccessCardsRestResponse response = (ListDoorAccessCardsRestResponse) result;
            // Empty responses are not cached
            if (response.getResponse() != null && !"{}".equals(response.getResponse().toString())) {
                CacheAccessControl.cacheICCardResponse(context, response);
            }
        }
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Without a usable cache, the failure reaches observers as a synthetic response carrying
        // the code and description.
        if (cache == null || cache.getResponse() == null) {
            RestResponseBase base = new RestResponseBase();
            base.setErrorCode(errorCode);
            base.setErrorDescription(errorDescription);
            data.setValue(new Resource<>(Status.ERROR, base, errorDescription));
            return true;
        }
        // With a cache, the failure is reported as SUCCESS with the cached list, and the message
        // comes from request.getErrDesc rather than errorDescription.
        data.setValue(new Resource<>(Status.SUCCESS, cache, request.getErrDesc()));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        switch (state) {
            // Lets observers show the stored list before the reply arrives. With no cache, nothing
            // is posted.
            case RUNNING:
                if (cache == null || cache.getResponse() == null) {
                    break;
                }
                data.setValue(new Resource<>(Status.SUCCESS, cache, request.getErrDesc()));
                break;
            // A cache turns QUIT into SUCCESS too. Only without a cache do observers see QUIT,
            // with null data.
            case QUIT:
                if (cache == null || cache.getResponse() == null) {
                    data.setValue(new Resource<>(Status.QUIT, null, request.getErrDesc()));
                    break;
                }
                data.setValue(new Resource<>(Status.SUCCESS, cache, request.getErrDesc()));
                break;
        }
    }
}

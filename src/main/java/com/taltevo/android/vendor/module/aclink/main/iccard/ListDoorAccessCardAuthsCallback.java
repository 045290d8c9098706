/*
 * Writes the outcome of a card authorisation list request into the LiveData supplied by
 * ICCardDataRepository. It posts the response as SUCCESS on completion, a synthetic response as
 * ERROR on failure, and QUIT with no data when the request quits.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class ListDoorAccessCardAuthsCallback implements RestCallback {

    public final MutableLiveData<Resource<RestResponseBase>> data;

    public ListDoorAccessCardAuthsCallback(MutableLiveData<Resource<RestResponseBase>> data) {
        this.data = data;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // Any completed reply counts as SUCCESS whatever its error code. The message is the
        // reply's description, or null when there is no reply.
        data.setValue(new Resource<>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        // Builds a RestResponseBase so observers read the code and description in the same shape
        // as a real reply.
        RestResponseBase response = new RestResponseBase();
        response.setErrorCode(errorCode);
        response.setErrorDescription(errorDescription);
        data.setValue(new Resource<>(Status.ERROR, response, errorDescription));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // Only QUIT is handled; other states leave the LiveData unchanged.
        switch (state) {
            case QUIT:
                data.setValue(new Resource<>(Status.QUIT, null, request.getErrDesc()));
                break;
        }
    }
}

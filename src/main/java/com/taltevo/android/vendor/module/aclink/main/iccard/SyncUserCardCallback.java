/*
 * Reports a card sync request through the LiveData from ICCardDataRepository.syncUserCard. It
 * posts SUCCESS with the reply on completion, ERROR with a response built from the code and
 * description on failure, and QUIT with no data when the request quits. It handles outcomes the
 * same way as ListDoorAccessCardAuthsCallback and has no cache fallback.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class SyncUserCardCallback implements RestCallback {

    public final MutableLiveData<Resource<RestResponseBase>> data;

    public SyncUserCardCallback(MutableLiveData<Resource<RestResponseBase>> data) {
        this.data = data;
    }

    @Override
    public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
        // SUCCESS is set for any completed reply, so telling a rejected sync from an accepted one
        // means reading the reply's error code.
        data.setValue(new Resource<>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
        return true;
    }

    @Override
    public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
        RestResponseBase response = new RestResponseBase();
        response.setErrorCode(errorCode);
        response.setErrorDescription(errorDescription);
        data.setValue(new Resource<>(Status.ERROR, response, errorDescription));
        return true;
    }

    @Override
    public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
        // States other than QUIT, such as RUNNING, post nothing, so observers see no loading value
        // from this callback.
        switch (state) {
            case QUIT:
                data.setValue(new Resource<>(Status.QUIT, null, request.getErrDesc()));
                break;
        }
    }
}

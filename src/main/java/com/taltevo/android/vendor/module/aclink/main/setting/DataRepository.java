/*
 * Wraps two access-control list requests so callers get results as LiveData instead of callbacks.
 * Each method creates a fresh MutableLiveData and attaches a RestCallback that turns completion,
 * error and QUIT into a Resource with status SUCCESS, ERROR or QUIT. It then queues the request
 * through RestRequestManager and returns the LiveData at once, before any value is set. The two
 * methods share nothing except the repository instance used as the request tag.
 */
package com.taltevo.android.vendor.module.aclink.main.setting;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAuthHistoryRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAuthCommand;
import com.taltevo.aclink.rest.aclink.QueryLogsByUserIdRequest;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

public final class DataRepository {

    /**
     * Single shared instance; the class keeps no fields, so repeated calls do not interfere with
     * each other.
     */
    public static final DataRepository INSTANCE = new DataRepository();

    /**
     * Returns immediately, and observers see no value until the request reports back. A new
     * LiveData is made on every call, so each caller must observe the one it got.
     */
    public final MutableLiveData<Resource<RestResponseBase>> listAuthHistory(Context context, ListDoorAuthCommand cmd) {
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        ListAuthHistoryRequest request = new ListAuthHistoryRequest(context,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // The message is the response's own error description, or null when the response
                // itself is null.
                data.setValue(new Resource(Status.SUCCESS, restResponseBase, restResponseBase != null ? restResponseBase.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                // Builds a response carrying the code and description, so ERROR observers read the
                // same shape as SUCCESS ones; for example, code 500 with "timeout" yields ERROR, a
                // response holding 500, and the message "timeout".
                RestResponseBase resp = new RestResponseBase();
                resp.setErrorCode(i);
                resp.setErrorDescription(s);

                data.setValue(new Resource<>(Status.ERROR, resp, s));

                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState){
                    // Only QUIT is mapped, with null data and the request's error description;
                    // other states emit nothing.
                    case QUIT:
                        data.setValue(new Resource<>(Status.QUIT, null, restRequestBase.getErrDesc()));
                        break;
                }
            }
        });
        // The repository instance is passed as the tag for the queued request.
        RestRequestManager.addRequest(request.call(), DataRepository.this);
        return data;
    }

    /**
     * Follows the same flow as listAuthHistory, but sends a QueryLogsByUserIdRequest built from
     * the same command type.
     */
    public final MutableLiveData<Resource<RestResponseBase>> queryLogsByUserId(Context context, ListDoorAuthCommand cmd) {
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        QueryLogsByUserIdRequest request = new QueryLogsByUserIdRequest(context,cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                data.setValue(new Resource(Status.SUCCESS, restResponseBase, restResponseBase != null ? restResponseBase.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase restRequestBase, int i, String s) {
                RestResponseBase resp = new RestResponseBase();
                resp.setErrorCode(i);
                resp.setErrorDescription(s);

                data.setValue(new Resource<>(Status.ERROR, resp, s));

                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase restRequestBase, RestRequestBase.RestState restState) {
                switch (restState){
                    case QUIT:
                        data.setValue(new Resource<>(Status.QUIT, null, restRequestBase.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), DataRepository.this);
        return data;
    }
}

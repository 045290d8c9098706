/*
 * Singleton that wraps two REST calls behind LiveData: a remote door-open command, and a paged
 * list of admin AES user keys with setRightRemote fixed to 1. Each method builds a command and
 * attaches a callback. The callback maps the request outcome to a Resource whose status is
 * SUCCESS, ERROR or QUIT. The method then enqueues the request with RestRequestManager and returns
 * the LiveData at once. Its value therefore stays unset until a callback fires, and since the
 * callbacks use setValue, they must be delivered on the main thread.
 */
package com.taltevo.android.vendor.module.aclink.main.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenRequest;
import com.taltevo.aclink.rest.aclink.ListAdminAesUserKeyCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListAdminAesUserKeyRequest;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

public final class RemoteDataRepository {

    public static final RemoteDataRepository INSTANCE;

    static {
        INSTANCE = new RemoteDataRepository();
    }

    public final MutableLiveData<Resource<RestResponseBase>> aclinkRemoteOpen(Context context, long authId) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData();
        AclinkRemoteOpenCommand cmd = new AclinkRemoteOpenCommand();
        cmd.setAuthId(authId);
        RestRequestBase request = new AclinkRemoteOpenRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:{
                        // Only QUIT publishes a state here; other state changes leave the LiveData
                        // untouched. QUIT carries no response, only the request's error
                        // description.
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        return;
                    }
                    default:{
                        return;
                    }
                }
            }

            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                // Wraps the code and description in a fresh response so observers can read the
                // error code from the Resource data, just as they read the response on success.
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Success is reported even when response is null, in which case the message is
                // null as well.
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }
        });
        // Enqueued with this repository as the second argument. The LiveData returned below is
        // still empty at this point.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Uses the same callback mapping as aclinkRemoteOpen; only the command differs, carrying a
     * fixed rightRemote value and the caller's page anchor.
     */
    public final MutableLiveData<Resource<RestResponseBase>> listAdminAesUserKey(Context context, Long pageAnchor) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData();
        ListAdminAesUserKeyCommand cmd = new ListAdminAesUserKeyCommand();
        cmd.setRightRemote(Byte.valueOf((byte) 1));
        cmd.setPageAnchor(pageAnchor);
        RestRequestBase request = new ListAdminAesUserKeyRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state) {
                    case QUIT:{
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        return;
                    }
                    default:{
                        return;
                    }
                }
            }

            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}

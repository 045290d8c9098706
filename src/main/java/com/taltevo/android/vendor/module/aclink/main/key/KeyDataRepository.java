/*
 * Turns two key-related REST calls into LiveData that callers observe: one fetches key info for an
 * auth id, the other lists AES user keys ten at a time. Each method builds a command, wraps it in
 * a request, attaches a callback that writes a Resource into a new MutableLiveData, queues the
 * request and returns that LiveData at once. The returned LiveData has no value until a callback
 * fires.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand;
import com.taltevo.android.vendor.modual.onecard.rest.GetUserKeyInfoRequest;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserCommand;
import com.taltevo.aclink.rest.aclink.ListAesUserKeyByUserRequest;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

public final class KeyDataRepository {

    /**
     * Shared instance with no fields, so every call gets its own LiveData. The instance is also
     * passed to addRequest alongside each request.
     */
    public static final KeyDataRepository INSTANCE = new KeyDataRepository();

    /**
     * Returns a fresh LiveData per call. It receives SUCCESS, ERROR or QUIT as callbacks arrive.
     */
    public final MutableLiveData<Resource<RestResponseBase>> getUserKeyInfo(final Context context, final long authId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        GetUserKeyInfoCommand cmd = new GetUserKeyInfoCommand();
        cmd.setAuthId(authId);

        GetUserKeyInfoRequest request = new GetUserKeyInfoRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // SUCCESS is set whenever the call completes, even if the response carries an
                // error description. That description, or null for a null response, becomes the
                // message. setValue, unlike postValue, must run on the main thread.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                // Builds a response from the error so observers can read the numeric code from the
                // Resource's data, not only the text.
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errorDescription);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errorDescription));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == null) {
                    return;
                }
                // Only QUIT produces a value. Every other state is ignored, so observers get no
                // loading state.
                switch (state) {
                    case QUIT: {
                        // A QUIT Resource carries no response, only the request's error text, or
                        // null if the request is null.
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request != null ? request.getErrDesc() : null));
                        break;
                    }

                }
            }
        });
        // Starts the call and returns immediately. Results arrive later through the callback
        // above.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * A null pageAnchor leaves the anchor unset, which requests the first page. Pass a non-null
     * anchor to fetch the following pages.
     */
    public final MutableLiveData<Resource<RestResponseBase>> listAesUserKeyByUser(final Context context, Long pageAnchor) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        ListAesUserKeyByUserCommand cmd = new ListAesUserKeyByUserCommand();

        // Fixed page size of 10, so a full page of keys always holds ten entries.
        cmd.setPageSize(10);
        if (pageAnchor != null) {
            cmd.setPageAnchor(pageAnchor);
        }

        ListAesUserKeyByUserRequest request = new ListAesUserKeyByUserRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Maps results the same way as getUserKeyInfo: completion gives SUCCESS with the
                // response's description.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errorDescription) {
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errorDescription);
                // The synthesized response keeps errorCode and description together for observers.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errorDescription));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                if (state == null) {
                    return;
                }
                switch (state) {
                    case QUIT: {
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request != null ? request.getErrDesc() : null));
                        break;
                    }

                }
            }
        });
        // Queued like getUserKeyInfo. Each page request fills its own separate LiveData.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}

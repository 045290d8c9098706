/*
 * Wraps each door-access admin REST call in a LiveData that reports success, error or quit to the
 * UI. Each public method builds a command or request, attaches a callback that writes a Resource
 * into a fresh MutableLiveData, queues the request through RestRequestManager, and returns that
 * LiveData at once. Results arrive later through the callback, so observers see nothing until the
 * request finishes or quits. Apart from the shared INSTANCE, no state is kept between calls; every
 * call creates its own request and its own LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.moredian.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.AclinkDeleteByIdCommand;
import com.taltevo.aclink.rest.aclink.DeleteDoorAccessRequest;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdCommand;
import com.taltevo.aclink.rest.aclink.GetDoorAccessByIdRequest;
import com.taltevo.aclink.rest.aclink.GetDynamicPwdRequest;
import com.taltevo.aclink.rest.aclink.GetMoredianActiveIntroUrlRequest;
import com.taltevo.aclink.rest.aclink.QueryDoorAccessAdminCommand;
import com.taltevo.aclink.rest.aclink.SearchDoorAccessRequest;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingCommand;
import com.taltevo.aclink.rest.aclink.ThirdPartActivingRequest;
import com.taltevo.aclink.rest.aclink.ThirdPartCustomConfigCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessCommand;
import com.taltevo.aclink.rest.aclink.UpdateDoorAccessRequest;
import com.taltevo.android.rest.module.ListUserRelatedCategoryProjectByModuleIdRequest;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.module.ListUserRelatedProjectByModuleCommand;

/**
 * Stateless holder of request helpers; every method's only state is the LiveData and request it
 * creates locally, so concurrent calls do not interfere with each other.
 */
public final class MoredianDataRepository {

   /**
    * Shared instance that callers use. The class still has the implicit constructor, so other
    * instances can be made, and each one behaves identically.
    */
   public final static MoredianDataRepository INSTANCE = new MoredianDataRepository();

   /**
    * Deletes the door access with the given id. Unlike the other methods, it builds the command
    * itself from the id rather than taking one from the caller.
    */
   public final MutableLiveData<Resource<RestResponseBase>> deleteDoorAccess(Context context,
            long id) {
        // The Kotlin runtime check throws if context is null, so a null fails here before any
        // request is created.
        Intrinsics.checkParameterIsNotNull(context, "context");
        // A new LiveData per call means an observer sees only this request's outcome; results from
        // earlier or later calls go to their own LiveData objects.
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        AclinkDeleteByIdCommand command = new AclinkDeleteByIdCommand();
        command.setId(id);
        // Declared as the base type so the same callback and queueing code can follow no matter
        // which concrete request class is used.
        RestRequestBase request = new DeleteDoorAccessRequest(context, command);
        // The callback is attached before call() so that it is already in place when the request
        // is queued a few lines below.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // SUCCESS is set whenever the request completes, without looking at the response's
                // error code, so observers must inspect the response themselves. The message is
                // the response's error description, or null when the response is null.
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                // A RestResponseBase is built by hand on error so that observers always get a
                // non-null data object carrying the error code and description, just as on
                // success.
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // setValue, not postValue, is used, so LiveData requires these callbacks to run on
                // the main thread.
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                // Only QUIT produces a value; every other state change is ignored and leaves the
                // LiveData unchanged.
                switch (state) {
                    case QUIT:
                        // On quit the data is null and the message is taken from the request's own
                        // error description.
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        // The request is queued with this repository instance as the second argument, and the
        // method returns before any result exists.
        RestRequestManager.addRequest(request.call(), this);
        // Returned while still empty; it is filled later by exactly one of the three callbacks
        // above, depending on how the request ends.
        return data;
    }

    /**
     * Fetches one door access using the caller's command; the callback wiring is the same as in
     * deleteDoorAccess.
     */
    public final MutableLiveData<Resource<RestResponseBase>> getDoorAccessById(Context context,
            GetDoorAccessByIdCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new GetDoorAccessByIdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    case QUIT:
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Requests a dynamic password for the configuration in cmd. It differs from the other
     * callback-based methods only in its quit message.
     */
    public final MutableLiveData<Resource<RestResponseBase>> getDynamicPwd(Context context,
            ThirdPartCustomConfigCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new GetDynamicPwdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    case QUIT:
                        // Here the quit message is a fixed network-failure text instead of
                        // request.getErrDesc(), so observers see the same message whatever caused
                        // the quit.
                        data.setValue(new Resource(Status.QUIT, null, "网络连接失败，请重试。"));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Takes no command; the request is built from the context alone. Results are reported the same
     * way as in the other methods.
     */
    public final MutableLiveData<Resource<RestResponseBase>> getMoredianActiveIntroUrl(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new GetMoredianActiveIntroUrlRequest(context);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    case QUIT:
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Searches door accesses with the admin query command; success carries the raw response, which
     * observers must cast and check.
     */
    public final MutableLiveData<Resource<RestResponseBase>> searchDoorAccess(Context context,
            QueryDoorAccessAdminCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new SearchDoorAccessRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    case QUIT:
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Lists projects related to the user for a module. It is the only method here whose request
     * class comes from the general rest module package rather than the aclink package.
     */
    public final MutableLiveData<Resource<RestResponseBase>> selectProject(Context context,
            ListUserRelatedProjectByModuleCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        // The command type and the request class have different names, but the request is built
        // directly from this command.
        RestRequestBase request = new ListUserRelatedCategoryProjectByModuleIdRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    case QUIT:
                        data.setValue(new Resource(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Sends the third-party activation command. Only the context is checked for null here before
     * the request is built.
     */
    public final MutableLiveData<Resource<RestResponseBase>> thirdPartActiving(Context context,
            ThirdPartActivingCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new ThirdPartActivingRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                data.setValue(new Resource(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");
                switch (state) {
                    case QUIT:
                        // As in getDynamicPwd, a quit reports the fixed network-failure text
                        // rather than the request's error description.
                        data.setValue(new Resource(Status.QUIT, null, "网络连接失败，请重试。"));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Updates a door access. Unlike the other methods, its callback is a separate named class that
     * receives the same LiveData.
     */
    public final MutableLiveData<Resource<RestResponseBase>> updateDoorAccess(Context context,
            UpdateDoorAccessCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new UpdateDoorAccessRequest(context, cmd);
        // The LiveData is handed to the callback object's constructor; whatever that class writes
        // is what observers of the returned LiveData will see.
        request.setRestCallback(new MoredianDataRepositoryUpdateDoorAccessClosure(data));
        // Queued the same way as every other method, so the call returns right away with an empty
        // LiveData.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}

/*
 * Wraps six REST requests on facial-recognition data so that each returns a LiveData the caller
 * observes. Every method takes the same path. It checks its arguments and builds a request from
 * the context and a command. It then attaches a callback that turns the outcome into a Resource,
 * queues the request with RestRequestManager, and returns the LiveData at once, before any result
 * exists. No state is shared between calls: each call creates its own MutableLiveData, and only
 * that call's callbacks write to it.
 */
package com.taltevo.android.vendor.module.aclink.main.face;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.DeletePhotoByIdCommand;
import com.taltevo.aclink.rest.aclink.DeletePhotoByIdRequest;
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyCommand;
import com.taltevo.aclink.rest.aclink.GetPrivatePolicyRequest;
import com.taltevo.aclink.rest.aclink.GetSyncFailedFacialAuthRequest;
import com.taltevo.aclink.rest.aclink.ListFacialRecognitionKeyByUserCommand;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionKeyByUserRequest;
import com.taltevo.android.vendor.modual.accesscontrol.rest.ListFacialRecognitionPhotoByUserRequest;
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthCommand;
import com.taltevo.aclink.rest.aclink.SyncFailedFacialAuthRequest;
import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.core.app.BaseConfig;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

/**
 * Holds no fields, so the single instance below can serve every caller; all per-call state lives
 * in the local LiveData and its anonymous callback.
 */
public final class FaceDataRepository {
    /**
     * Shared instance, also passed to RestRequestManager.addRequest alongside each request.
     */
    public static final FaceDataRepository INSTANCE = new FaceDataRepository();

    /**
     * 根据photoId移除一个人脸库中的记录
     * */
    public final MutableLiveData<Resource<RestResponseBase>> deletePhotoById(
            Context context,
            DeletePhotoByIdCommand cmd) {
        // checkParameterIsNotNull throws when the argument is null, so a null context or command
        // fails here before any request is built.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        // A fresh LiveData per call, so observers of one delete never see the result of another
        // call.
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        DeletePhotoByIdRequest request = new DeletePhotoByIdRequest(context, cmd);
        // The callback is attached before the request is queued below, so it is in place whenever
        // a result arrives.
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase response) {
                // A null response still yields SUCCESS, with null data and a null message; for a
                // non-null response the message is its error description, so a SUCCESS value can
                // carry server error text.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, null == response ? null : response.getErrorDescription()));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase requestBase, int error, String errDesc) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                // errDesc must be non-null; otherwise this check throws inside the callback and no
                // ERROR value is posted.
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                // A synthetic response carries the error code so observers read code and text from
                // the data the same way as on success; e.g. error 500 with "timeout" gives
                // Resource(ERROR, response{errorCode=500, errorDescription="timeout"}, "timeout").
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(error);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                // A null state would also fail at the enum switch below, so this check only turns
                // that into an earlier, named failure.
                Intrinsics.checkParameterIsNotNull(state, "state");

                // Only QUIT posts a value here, with null data and the request's own error
                // description; DONE and any other state post nothing, because outcomes arrive
                // through onRestComplete or onRestError.
                switch (state) {
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, requestBase.getErrDesc()));
                        break;
                    case DONE:
                    default:
                        break;
                }
            }
        });
        // Queues the request through RestRequestManager; the LiveData is returned still empty and
        // is filled later by the callbacks above.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 隐私策略
     * */
    public final MutableLiveData<Resource<RestResponseBase>> getPrivatePolicy(
            Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();

        // Unlike the other methods, this one builds its own command, and the only field set on it
        // is the namespace from the app's BaseConfig.
        GetPrivatePolicyCommand cmd = new GetPrivatePolicyCommand();
        BaseConfig baseConfig = TaltevoApp.getBaseConfig();
        // Throws if TaltevoApp.getBaseConfig() returns null, so the app config must exist before
        // this is called.
        Intrinsics.checkExpressionValueIsNotNull(baseConfig,  "TaltevoApp.getBaseConfig()");
        cmd.setNamespaceId(baseConfig.getNamespace());

        GetPrivatePolicyRequest request = new GetPrivatePolicyRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase response) {
                // setValue is LiveData's main-thread setter and throws when called from another
                // thread, so these callbacks must be delivered on the main thread.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, null == response ? null : response.getErrorDescription()));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase requestBase, int error, String errDesc) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(error);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, requestBase.getErrDesc()));
                        break;
                    case DONE:
                    default:
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 备案是否失败
     * */
    public final MutableLiveData<Resource<RestResponseBase>> getSyncFailedFacialAuthStatus(
            Context context,
            SyncFailedFacialAuthCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        // Takes the same SyncFailedFacialAuthCommand type as syncFailedFacialAuth but sends it as
        // a GetSyncFailedFacialAuthRequest, so one command object can drive both the status query
        // and the resync.
        GetSyncFailedFacialAuthRequest request = new GetSyncFailedFacialAuthRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase response) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, null == response ? null : response.getErrorDescription()));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase requestBase, int error, String errDesc) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(error);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, requestBase.getErrDesc()));
                        break;
                    case DONE:
                    default:
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 某用户全部认证
     * */
    public final MutableLiveData<Resource<RestResponseBase>> listFacialRecognitionKeyByUser(
            Context context,
            ListFacialRecognitionKeyByUserCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        ListFacialRecognitionKeyByUserRequest request = new ListFacialRecognitionKeyByUserRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase response) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, null == response ? null : response.getErrorDescription()));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase requestBase, int error, String errDesc) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(error);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case QUIT:
                        // A QUIT Resource has null data, so observers must not read a response
                        // body for that status.
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, requestBase.getErrDesc()));
                        break;
                    case DONE:
                    default:
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 列出人脸库的记录
     * */
    public final MutableLiveData<Resource<RestResponseBase>> listFacialRecognitionPhotoByUser(
            Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        // No command is passed; the request is built from the context alone, so no caller-supplied
        // parameters reach it.
        ListFacialRecognitionPhotoByUserRequest request = new ListFacialRecognitionPhotoByUserRequest(context);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase response) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, null == response ? null : response.getErrorDescription()));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase requestBase, int error, String errDesc) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(error);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, requestBase.getErrDesc()));
                        break;
                    case DONE:
                    default:
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 同步失败人脸备案
     * */
    public final MutableLiveData<Resource<RestResponseBase>> syncFailedFacialAuth(
            Context context,
            SyncFailedFacialAuthCommand cmd) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        SyncFailedFacialAuthRequest request = new SyncFailedFacialAuthRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase requestBase, RestResponseBase response) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, null == response ? null : response.getErrorDescription()));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase requestBase, int error, String errDesc) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(error);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase requestBase, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(requestBase, "requestBase");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, requestBase.getErrDesc()));
                        break;
                    case DONE:
                    default:
                        break;
                }
            }
        });
        // Each call queues a new request; calling twice sends two requests and returns two
        // separate LiveData objects, each filled only by its own request.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}

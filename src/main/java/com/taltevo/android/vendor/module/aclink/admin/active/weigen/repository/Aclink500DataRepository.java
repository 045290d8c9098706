/*
 * Starts five Weigen requests and reports each one's outcome through its own LiveData. Every
 * public method builds one request object and attaches a RestCallback that turns completion, error
 * and quit events into Resource values. It then queues the request with RestRequestManager, using
 * the INSTANCE repository as the tag, and returns the LiveData at once. Callers observe that
 * LiveData to get the result. The methods share no mutable state, and each call creates a new
 * request and a new LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.active.weigen.repository;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.vendor.module.aclink.R;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.aclink.rest.aclink.DoorAccessActivingV2Command;
import com.taltevo.aclink.rest.aclink.weigen.ActiveWeigenRequest;
import com.taltevo.aclink.rest.aclink.weigen.BaseWeigenCommand;
import com.taltevo.aclink.rest.aclink.weigen.CheckWeigenRequest;
import com.taltevo.aclink.rest.aclink.weigen.ConfigWeigenRequest;
import com.taltevo.aclink.rest.aclink.weigen.ResetWeigenRequest;
import com.taltevo.aclink.rest.aclink.weigen.StaticUrlWeigenRequest;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

/**
 * The five methods follow the same pattern and differ only in the request class they build and
 * whether they take a command.
 */
public final class Aclink500DataRepository {

    /**
     * Shared instance that callers use; every method also passes this repository as the tag to
     * RestRequestManager.addRequest.
     */
    public final static Aclink500DataRepository INSTANCE = new Aclink500DataRepository();

    /**
     * Sends the activation command held in cmd; the returned LiveData stays empty until the
     * request's callback fires.
     */
    public final MutableLiveData<Resource<RestResponseBase>> activeWeigen(final Context context,
                                                                          DoorAccessActivingV2Command cmd) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        // The Context goes to the request and is also captured by the callback, which uses it
        // later to read the quit message strings.
        ActiveWeigenRequest request = new ActiveWeigenRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A completed call is always marked SUCCESS, even when the response carries an
                // error description; that description becomes the message, or null if the response
                // is null. setValue requires the main thread, so this callback must be invoked
                // there.
                data.setValue(
                        new Resource<RestResponseBase>(Status.SUCCESS, response, response !=null?response.getErrorDescription() :null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                // Builds a response by hand from the error code and text, so observers read the
                // code from the same place as on success. For example, code 500 with text "x"
                // gives an ERROR Resource whose response has code 500 and whose message is "x".
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    case QUIT:
                        // Connectivity is checked when the request quits, not when it starts. No
                        // connection yields the no-network string; otherwise the quit is reported
                        // as a network timeout.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_no_network)));
                        } else {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_overtime_network)));
                        }
                        break;
                    // IDEL and RUNNING fall through to the end of the switch, so they leave the
                    // LiveData unchanged.
                    case IDEL:
                    case RUNNING:
                }
            }
        });
        // request.call() produces the object that is queued; this repository is passed along with
        // it as the tag.
        RestRequestManager.addRequest(request.call(), this);
        // Returned before any network result arrives, so the first value an observer can see is
        // the one set by the callback.
        return data;
    }

    /**
     * Sends a check command with the same callback handling as activeWeigen: SUCCESS carries the
     * server response, ERROR carries a built response, and QUIT carries a network message.
     */
    public final MutableLiveData<Resource<RestResponseBase>> checkWeigen(final Context context, BaseWeigenCommand cmd) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        CheckWeigenRequest request = new CheckWeigenRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // SUCCESS even if the server reports a problem in its description; observers must
                // inspect the response to tell.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response!=null?response.getErrorDescription():null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // errDesc is stored in two places, inside the response and as the Resource
                // message.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    case QUIT:
                        // The network state at quit time picks which of the two localized messages
                        // is sent.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_no_network)));
                        } else {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_overtime_network)));
                        }
                        break;
                    case IDEL:
                    case RUNNING:
                }
            }
        });
        // Queued under the same tag as every other request from this repository.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Sends a configuration command built by the caller; results arrive on the returned LiveData
     * as in the other methods.
     */
    public final MutableLiveData<Resource<RestResponseBase>> configWeigen(final Context context, BaseWeigenCommand cmd) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        ConfigWeigenRequest request = new ConfigWeigenRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // The response's error description, or null, becomes the message for a successful
                // call.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response!=null?response.getErrorDescription():null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // The ERROR Resource wraps a response created here rather than one returned by the
                // server.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    case QUIT:
                        // A QUIT Resource carries no response, only the message string.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_no_network)));
                        } else {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_overtime_network)));
                        }
                        break;
                    case IDEL:
                    case RUNNING:
                }
            }
        });
        // request.call() is passed to RestRequestManager.addRequest, which queues it tagged with
        // this repository.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Takes no command; the reset request is built from the Context alone.
     */
    public final MutableLiveData<Resource<RestResponseBase>> resetWeigen(final Context context) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        ResetWeigenRequest request = new ResetWeigenRequest(context);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // Same SUCCESS mapping as the other methods, with the message null when the
                // response is null.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response!=null?response.getErrorDescription():null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // Error code and text are carried in the built response.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    case QUIT:
                        // The connectivity check decides between the no-network and the timeout
                        // message.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_no_network)));
                        } else {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_overtime_network)));
                        }
                        break;
                    case IDEL:
                    case RUNNING:
                }
            }
        });
        // Queued like the others, so the reset runs through the same request manager.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Also takes only a Context. The fully qualified return type names the same Resource class
     * that is imported, so it matches the other methods.
     */
    public final MutableLiveData<com.taltevo.android.vendor.module.aclink.vo.Resource<RestResponseBase>> staticUrlWeigen(final Context context) {
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        StaticUrlWeigenRequest request = new StaticUrlWeigenRequest(context);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase request, RestResponseBase response) {
                // A completed call maps to SUCCESS in the same way as above.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response!=null?response.getErrorDescription():null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                // The error path builds the same kind of response as the other methods.
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                switch (state){
                    case QUIT:
                        // Quit handling matches the other four methods.
                        if (!TaltevoApp.getNetHelper().isConnected()) {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_no_network)));
                        } else {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, context.getString(R.string.load_overtime_network)));
                        }
                        break;
                    case IDEL:
                    case RUNNING:
                }
            }
        });
        // Queued under the same tag as the other requests.
        RestRequestManager.addRequest(request.call(), this);
        // The caller gets the LiveData right away; its value arrives when the callback fires.
        return data;
    }

}

/*
 * Wraps one API call for Volley. setApi or setOriginApi fixes the URL from the static server base
 * and prefix in Preferences, so Preferences.initialize must run first, and call() must come after
 * the URL is set because GsonRequest reads it while it is being built. getParams flattens the
 * command object into string parameters plus a signature, and getApiKey hashes the same fields
 * into a cache key. During parsing, call()'s request calls onBackground on a Volley worker thread.
 * Delivery then reaches onResponseDelivered or onError on the main thread, and updateState
 * forwards every state change to RestCallback.
 */
package com.taltevo.android.volley.vendor;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.taltevo.android.R;
import com.taltevo.android.manager.ToastManager;
import com.taltevo.android.volley.vendor.impl.GsonRequest;
import com.taltevo.android.volley.vendor.signature.SignatureHelper;
import com.taltevo.android.volley.vendor.tools.GsonHelper;
import com.taltevo.android.volley.vendor.tools.Preferences;
import com.taltevo.rest.RestResponseBase;
import com.taltevo.util.StringHelper;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * 一个接口请求：命令(command)按字段展开为参数并签名，发往服务器地址+api，返回解析为responseClazz，
 * 结果在主线程交给RestCallback。
 */
public class RestRequestBase {

    /**
     * States reported through updateState: RUNNING when queued, DONE when a parsed response
     * arrives, QUIT after a network or parse error. IDEL is the initial value, and this class
     * never sets CLOSE or PROCESS.
     */
    public enum RestState {
        IDEL, RUNNING, DONE, QUIT, CLOSE, PROCESS
    }

    private final Context mContext;
    private final Object mCommand;
    private String mApi;
    private String mUrl;
    private String mApiKey;
    private int mMethod = Request.Method.POST;
    private Class<? extends RestResponseBase> mResponseClazz = RestResponseBase.class;
    private RestCallback mRestCallback;
    private int mId;
    private RestResponseBase mRestResponse;
    private RestState mRestState = RestState.IDEL;
    /**
     * Only the request from the most recent call() is kept, so cancel() reaches only that one.
     */
    private GsonRequest mGsonRequest;
    /**
     * mErrCode and mErrDesc hold the last error passed to onError; a later success does not clear
     * them.
     */
    private int mErrCode;
    private String mErrDesc;

    public RestRequestBase(Context context) {
        this(context, null);
    }

    public RestRequestBase(Context context, Object command) {
        mContext = context;
        mCommand = command;
    }

    /**
     * 接口路径，拼在服务器地址和前缀之后
     */
    public void setApi(String api) {
        mApi = api;
        // The URL is built once here, so a later change of server base or prefix does not reach
        // this request. Base B, prefix P and api A give B+P+A with no separator added, and a null
        // prefix adds nothing.
        mUrl = Preferences.getServerBase() + (Preferences.getPrefix() == null ? "" : Preferences.getPrefix()) + api;
    }

    /**
     * 不加前缀：完整地址原样使用，否则拼在服务器地址之后
     */
    public void setOriginApi(String api) {
        mApi = api;
        // An api starting with "http" is taken as a full URL; anything else is appended to the
        // server base without the prefix.
        mUrl = api.startsWith("http") ? api : Preferences.getServerBase() + api;
    }

    public String getApi() {
        return mApi;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setMethod(int method) {
        mMethod = method;
    }

    public int getMethod() {
        return mMethod;
    }

    public void setResponseClazz(Class<? extends RestResponseBase> responseClazz) {
        mResponseClazz = responseClazz;
    }

    public Class<? extends RestResponseBase> getResponseClazz() {
        return mResponseClazz;
    }

    public void setRestCallback(RestCallback restCallback) {
        mRestCallback = restCallback;
    }

    public RestCallback getRestCallback() {
        return mRestCallback;
    }

    public void setId(int id) {
        mId = id;
    }

    public int getId() {
        return mId;
    }

    public Context getContext() {
        return mContext;
    }

    public Object getCommand() {
        return mCommand;
    }

    public RestResponseBase getRestResponse() {
        return mRestResponse;
    }

    public void setRestResponse(RestResponseBase restResponse) {
        mRestResponse = restResponse;
    }

    public RestState getRestState() {
        return mRestState;
    }

    /**
     * 指定缓存用的键(如不带分页参数的地址)，代替由接口和命令算出的键
     */
    public void setApiKey(String apiKey) {
        mApiKey = apiKey;
    }

    /**
     * 缓存用的键：同一接口、同一命令(不计分页锚点)得到同一个键
     */
    public String getApiKey() {
        // A key given through setApiKey wins over the computed one.
        if (mApiKey != null) {
            return mApiKey;
        }
        Map<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, mCommand, params);
        // pageAnchor is dropped so every page of the same query maps to one key.
        params.remove("pageAnchor");
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(String.valueOf(mApi).getBytes("UTF-8"));
            // The TreeMap sorts parameters by name, so HashMap iteration order cannot change the
            // digest.
            digest.update(GsonHelper.toJson(new java.util.TreeMap<>(params)).getBytes("UTF-8"));
            // %032x keeps leading zeros, so the 128-bit digest always becomes 32 lowercase hex
            // digits.
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (Exception e) {
            // If hashing or encoding fails, the bare api string is the key, so different commands
            // on one api then share it.
            return String.valueOf(mApi);
        }
    }

    /**
     * 请求参数：命令的字段加签名
     */
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        StringHelper.toStringMap(null, mCommand, params);
        // The signature is computed over the map before its own key is added.
        params.put("signature", SignatureHelper.computeSignature(params));
        return params;
    }

    /**
     * 生成可加入请求队列的请求
     */
    public GsonRequest call() {
        // Each call builds a fresh request and replaces mGsonRequest; the listeners run when
        // Volley delivers on the main thread.
        mGsonRequest = new GsonRequest<>(this, new Response.Listener<RestResponseBase>() {
            @Override
            public void onResponse(RestResponseBase response) {
                onResponseDelivered(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                NetworkResponse response = error.networkResponse;
                // The status code comes from the HTTP response when the error carries one,
                // otherwise it is -1. The message is always the fixed retry text, never server
                // text.
                onError(response != null ? response.statusCode : -1, mContext.getString(R.string.net_error_wait_retry));
                // QUIT is reported after onError, so the callback sees the error before the state
                // change.
                updateState(RestState.QUIT);
            }
        });
        return mGsonRequest;
    }

    /**
     * 取消call()生成的请求
     */
    public void cancel() {
        if (mGsonRequest != null) {
            mGsonRequest.cancel();
        }
    }

    /**
     * 最近一次错误的错误码与描述
     */
    public int getErrCode() {
        return mErrCode;
    }

    public String getErrDesc() {
        return mErrDesc;
    }

    /**
     * 在后台线程执行，errorCode为200的返回解析后调用，子类在此更新缓存
     */
    protected void onBackgroundResult() {
    }

    public void onBackground(RestResponseBase response) {
        mRestResponse = response;
        // Only an error code of 200 triggers the subclass hook; the response is stored either way.
        if (response != null && response.getErrorCode() != null && response.getErrorCode() == 200) {
            onBackgroundResult();
        }
    }

    private void onResponseDelivered(RestResponseBase response) {
        mRestResponse = response;
        // DONE comes before the result, so what the result sets (a list footer's TheEnd) stands.
        updateState(RestState.DONE);
        // response is not null here, because GsonRequest turns a null parse result into an error
        // instead of a delivery.
        if (response.getErrorCode() != null && response.getErrorCode() == 200) {
            if (mRestCallback != null) {
                mRestCallback.onRestComplete(this, response);
            }
        } else {
            // A missing error code is reported as -1, together with the server's description.
            onError(response.getErrorCode() == null ? -1 : response.getErrorCode(), response.getErrorDescription());
        }
    }

    private void onError(int errorCode, String errorMessage) {
        mErrCode = errorCode;
        mErrDesc = errorMessage;
        // A callback returning true has handled the error itself. Otherwise, or when there is no
        // callback, the message is shown as a toast.
        if (mRestCallback == null || !mRestCallback.onRestError(this, errorCode, errorMessage)) {
            ToastManager.show(mContext, errorMessage);
        }
    }

    /**
     * Public so RestRequestManager can mark the request RUNNING once it is queued.
     */
    public void updateState(RestState state) {
        mRestState = state;
        if (mRestCallback != null) {
            mRestCallback.onRestStateChanged(this, state);
        }
    }
}

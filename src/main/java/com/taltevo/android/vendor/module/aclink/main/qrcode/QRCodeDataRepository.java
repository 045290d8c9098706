/*
 * Wraps two access-control REST calls in LiveData of Resource values. Each method builds a request
 * and turns its completion, error and state callbacks into SUCCESS, ERROR or QUIT resources on a
 * new MutableLiveData. It then queues the request with this singleton as its tag. The QR key list
 * adds a cache for the first page, read once when the call is made. That cached response is
 * emitted as SUCCESS as soon as the request runs, and again if it fails or quits. It is replaced
 * whenever a first-page response comes back with content.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand;
import com.taltevo.android.vendor.modual.onecard.rest.GetUserKeyInfoRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 二维码仓库
 */
public final class QRCodeDataRepository {
    /**
     * Single shared instance; it is also the tag passed to RestRequestManager for every request
     * made here.
     */
    public static final QRCodeDataRepository INSTANCE = new QRCodeDataRepository();

    /**
     * 获取用户钥匙信息
     */
    public final MutableLiveData<Resource<RestResponseBase>> getUserKeyInfo(@NotNull Context context, @NotNull GetUserKeyInfoCommand cmd){
        // A new LiveData per call, so each caller observes only its own request.
        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new GetUserKeyInfoRequest(context, cmd);
        request.setRestCallback(new RestCallback() {
            /**
             * 网络请求成功
             */
            @Override
            public boolean onRestComplete(@Nullable RestRequestBase request, @Nullable RestResponseBase response) {
                // Any completed request is reported as SUCCESS. The message carries the response's
                // own error description, or null when there is no response.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                return true;
            }

            /**
             * 网络请求网络/服务器错误
             */
            @Override
            public boolean onRestError(@NotNull RestRequestBase request, int errCode, @NotNull String errDesc) {
                // A synthetic response carries the error code and text, so observers of an ERROR
                // resource can read errCode through getData.
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errCode);
                response.setErrorDescription(errDesc);
                data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            /**
             * 网络请求状态改变
             */
            @Override
            public void onRestStateChanged(@NotNull RestRequestBase request, @NotNull RestRequestBase.RestState state) {
                // Only QUIT is reported; other states emit nothing, so this LiveData never holds a
                // loading value.
                switch (state){
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        // Queued only after setRestCallback, so every callback of this request reaches the
        // handlers above.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * 二维码钥匙数据请求
     */
    @NotNull
    public final MutableLiveData<Resource<RestResponseBase>> listDoorAccessQRKeyNew(@NotNull Context context, @Nullable ListDoorAccessQRKeyNewCommand command){
        // Read once at call time. Every fallback below emits this snapshot, even after
        // onRestComplete has cached a newer response.
        final ListDoorAccessQRKeyNewRestResponse cache = CacheAccessControl.loadCacheQRRestResponseBase(context);

        MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        RestRequestBase request = new ListDoorAccessQRKeyNewRequest(context, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(@NotNull RestRequestBase request, @Nullable RestResponseBase response) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, response, response != null ? response.getErrorDescription() : null));
                // Only a first-page request, with no command or no page anchor, updates the cache,
                // so later pages never overwrite it here.
                if (!(command != null && command.getPageAnchor() != null)){
                    if (response != null && response instanceof ListDoorAccessQRKeyNewRestResponse){
                        // A null body, or one whose toString is "{}", is not cached, so an empty
                        // reply cannot replace previously cached keys. Intrinsics.areEqual is a
                        // null-safe equals.
                        if (((ListDoorAccessQRKeyNewRestResponse) response).getResponse() != null && !Intrinsics.areEqual((((ListDoorAccessQRKeyNewRestResponse) response).getResponse().toString()), "{}")){
                            CacheAccessControl.cacheQRResponse(context, (ListDoorAccessQRKeyNewRestResponse) response);
                        }
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(@NotNull RestRequestBase request, int errCode, @NotNull String errDesc) {
                // For a first-page request with a cached body, a failure still shows the cached
                // keys, as SUCCESS with the error text as message. Otherwise ERROR is emitted with
                // a synthetic response holding the code and text.
                if ((command == null || command.getPageAnchor() == null) && cache != null && cache.getResponse() != null){
                    // 从缓存中获取
                    data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, cache, request.getErrDesc()));
                } else {
                    // 网络故障
                    RestResponseBase response = new RestResponseBase();
                    response.setErrorCode(errCode);
                    response.setErrorDescription(errDesc);
                    data.setValue(new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                }
                return true;
            }

            @Override
            public void onRestStateChanged(@NotNull RestRequestBase request, @NotNull RestRequestBase.RestState state) {
                switch (state){
                    case RUNNING:
                        // Emits the cached keys as soon as the request starts, before the network
                        // answers. For example, a first page with a cache gets SUCCESS(cache) on
                        // RUNNING and then SUCCESS(fresh response) on completion, so observers may
                        // see two successes.
                        if ((command == null || command.getPageAnchor() == null) && cache != null && cache.getResponse() != null){
                            // 从缓存中获取
                            data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, cache, request.getErrDesc()));
                        }
                        break;
                    case QUIT:
                        // Same cache fallback as onRestError; without a cache, a QUIT resource
                        // with no data is emitted.
                        if ((command == null || command.getPageAnchor() == null) && cache != null && cache.getResponse() != null){
                            // 从缓存中获取
                            data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, cache, request.getErrDesc()));
                        } else {
                            data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        }
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}

/*
 * Wraps door-access password calls in LiveData streams. Each call method builds a command and its
 * request, attaches a callback that turns completion, error and quit into Resource values, and
 * queues the request on RestRequestManager. Callers observe the returned MutableLiveData, which
 * can receive several values over one request's life, not a single result. The list call also uses
 * a local cache: a stored list is emitted as soon as the request runs and again on error or quit,
 * and each non-empty fresh response overwrites it. One more method assembles a fixed response in
 * memory with no network call.
 */
package com.taltevo.android.vendor.module.aclink.main.password;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.aclink.rest.aclink.AclinkValueOwnerType;
import com.taltevo.aclink.rest.aclink.DoorAuthDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoCommand;
import com.taltevo.android.vendor.modual.onecard.rest.GetUserKeyInfoRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRequest;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsResponse;
import com.taltevo.aclink.rest.aclink.ListDoorAccessPasswordsRestResponse;
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeCommand;
import com.taltevo.aclink.rest.aclink.yunding.YunDingUpdateCodeRequest;
import com.taltevo.android.modual.address.standard.CommunityHelper;
import com.taltevo.android.vendor.module.aclink.main.common.util.CacheAccessControl;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.android.volley.vendor.RestCallback;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.android.volley.vendor.impl.RestRequestManager;
import com.taltevo.rest.RestResponseBase;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public final class PasswordDataRepository {

    /**
     * The single shared instance. It has no other fields, so it carries no state between calls; it
     * is also passed as the second argument to RestRequestManager.addRequest for every request.
     */
    public static final PasswordDataRepository INSTANCE = new PasswordDataRepository();

    /**
     * The returned LiveData starts empty and the callback fills it later with one of three values.
     * SUCCESS carries the server response. ERROR carries a synthetic response with the error code
     * and text. QUIT carries no data.
     */
    public final MutableLiveData<Resource<RestResponseBase>> getUserKeyInfo(Context context, long authId) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        GetUserKeyInfoCommand command = new GetUserKeyInfoCommand();
        command.setAuthId(authId);
        GetUserKeyInfoRequest request = new GetUserKeyInfoRequest(context, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // The response may be null here. The message is then null too, but the status is
                // still SUCCESS, so observers must check the data itself.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, restResponseBase, restResponseBase != null ? restResponseBase.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                // A bare response object is built so that observers of ERROR still get the numeric
                // error code, not just the text.
                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue( new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");

                // RUNNING emits nothing. Only QUIT is reported, and it uses the request's own
                // error text rather than a callback argument.
                switch (state) {
                    case RUNNING:
                        break;
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        // The callback is attached before this call because the queued request can complete any
        // time after it. The LiveData is returned at once, still empty.
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    public final MutableLiveData<Resource<RestResponseBase>> listDoorAccessPasswords(
            Context context,
            Long pageAnchor
    ) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // The cache is read once, before the request exists. All three callbacks therefore compare
        // against the same snapshot, even after a fresh response rewrites the stored copy. A
        // cached list only counts when its inner response is non-null.
        final ListDoorAccessPasswordsRestResponse cache = CacheAccessControl.loadPasswordsCache(context);
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        final ListDoorAccessPasswordsCommand command = new ListDoorAccessPasswordsCommand();
        command.setPageAnchor(pageAnchor);
        final ListDoorAccessPasswordsRequest request = new ListDoorAccessPasswordsRequest(context, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                // SUCCESS is emitted before the cache write, so observers see the fresh data even
                // when caching is skipped.
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, restResponseBase, restResponseBase != null ? restResponseBase.getErrorDescription() : null));
                if (restResponseBase instanceof ListDoorAccessPasswordsRestResponse) {
                    ListDoorAccessPasswordsRestResponse response = (ListDoorAccessPasswordsRestResponse) restResponseBase;
                    // A payload whose toString() is exactly "{}" is treated as empty and is not
                    // cached, so an empty reply never replaces a stored list. A null payload is
                    // skipped the same way.
                    if (response.getResponse() != null && !Intrinsics.areEqual(response.getResponse().toString(), "{}")) {
                        // update cache
                        CacheAccessControl.cachePasswordResponse(context, response);
                    }
                }
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");
                // On failure a usable cache hides the error: observers get SUCCESS with the cached
                // list, and the message holds the request's own error text instead of errDesc.
                // Only when there is no cache do they get ERROR with a synthetic response.
                if (cache != null && cache.getResponse() != null) {
                    data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, cache, request.getErrDesc()));
                } else {
                    RestResponseBase response = new RestResponseBase();
                    response.setErrorCode(errorCode);
                    response.setErrorDescription(errDesc);
                    data.setValue( new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                }
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case RUNNING:
                        // With a cache, RUNNING emits it immediately so a list can show before the
                        // network answers, and the later value replaces it. Example: cache present
                        // and the network fails, so observers see cached SUCCESS twice.
                        if (cache != null && cache.getResponse() != null) {
                            data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, cache, request.getErrDesc()));
                        }
                        break;
                    case QUIT:
                        // QUIT also falls back to the cache and breaks early. QUIT with null data
                        // is emitted only when no usable cached list exists.
                        if (cache != null && cache.getResponse() != null) {
                            data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, cache, request.getErrDesc()));
                            break;
                        }
                        data.setValue( new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }

    /**
     * Test list door-access passwords.
     */
    public final ListDoorAccessPasswordsRestResponse testListDoorAccessPasswords() {
        // Builds a complete response in memory, with no request or cache involved: a version, an
        // OK code and text, one entry in keys and one in topKeys. The two entries differ in status
        // (null for the top key), auth type and new code. Owner id and name come from the current
        // community through CommunityHelper.
        ListDoorAccessPasswordsRestResponse response = new ListDoorAccessPasswordsRestResponse();
        response.setVersion("1.0.0");
        response.setErrorCode(HttpURLConnection.HTTP_OK);
        response.setErrorDescription("OK");

        ListDoorAccessPasswordsResponse key = new ListDoorAccessPasswordsResponse();
        List<DoorAuthDTO> keys = new ArrayList<>();
        DoorAuthDTO doorAuthDTO = new DoorAuthDTO();
        doorAuthDTO.setStatus((byte) 2);
        doorAuthDTO.setAuthType((byte) 0);
        doorAuthDTO.setValidFromMs(0L);
        doorAuthDTO.setUserId(550501L);
        doorAuthDTO.setValidEndMs(0L);
        doorAuthDTO.setOwnerId(CommunityHelper.getCommunityId());
        doorAuthDTO.setDoorId(10518L);
        doorAuthDTO.setApproveUserId(505361L);
        doorAuthDTO.setId(380142L);
        doorAuthDTO.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        doorAuthDTO.setNickname("示例用户");
        doorAuthDTO.setPhone("12000000000");
        doorAuthDTO.setRightOpen((byte) 1);
        doorAuthDTO.setNewCode("743091");
        doorAuthDTO.setOldCode("987654321");
        doorAuthDTO.setCodeStatus((byte) 2);
        doorAuthDTO.setOwnerName(CommunityHelper.getCommunityName());
        keys.add(doorAuthDTO);
        key.setKeys(keys);

        List<DoorAuthDTO> topKeys = new ArrayList<>();
        DoorAuthDTO topKey = new DoorAuthDTO();
        topKey.setStatus(null);
        topKey.setAuthType((byte) 1);
        topKey.setValidFromMs(0L);
        topKey.setUserId(550501L);
        topKey.setValidEndMs(0L);
        topKey.setOwnerId(CommunityHelper.getCommunityId());
        topKey.setDoorId(10518L);
        topKey.setApproveUserId(505361L);
        topKey.setId(380142L);
        topKey.setOwnerType(AclinkValueOwnerType.COMMUNITY.getCode());
        topKey.setNickname("示例用户");
        topKey.setPhone("12000000000");
        topKey.setRightOpen((byte) 1);
        topKey.setNewCode("123456789");
        topKey.setOldCode("987654321");
        topKey.setCodeStatus((byte) 2);
        topKey.setOwnerName(CommunityHelper.getCommunityName());
        topKeys.add(topKey);
        key.setTopKeys(topKeys);

        response.setResponse(key);
        return response;
    }

    /**
     * Update password of YunDing lock.
     */
    public final MutableLiveData<Resource<RestResponseBase>> yunDingUpdateCode(
            Context context,
            long authId
    ) {
        // Requests a new lock code for one authorization id. The callback flow matches
        // getUserKeyInfo: nothing on RUNNING, then SUCCESS, ERROR with a synthetic response, or
        // QUIT with no data.
        Intrinsics.checkParameterIsNotNull(context, "context");
        final MutableLiveData<Resource<RestResponseBase>> data = new MutableLiveData<>();
        YunDingUpdateCodeCommand command = new YunDingUpdateCodeCommand();
        command.setAuthId(authId);
        YunDingUpdateCodeRequest request = new YunDingUpdateCodeRequest(context, command);
        request.setRestCallback(new RestCallback() {
            @Override
            public boolean onRestComplete(RestRequestBase restRequestBase, RestResponseBase restResponseBase) {
                data.setValue(new Resource<RestResponseBase>(Status.SUCCESS, restResponseBase, restResponseBase != null ? restResponseBase.getErrorDescription() : null));
                return true;
            }

            @Override
            public boolean onRestError(RestRequestBase request, int errorCode, String errDesc) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(errDesc, "errDesc");

                RestResponseBase response = new RestResponseBase();
                response.setErrorCode(errorCode);
                response.setErrorDescription(errDesc);
                data.setValue( new Resource<RestResponseBase>(Status.ERROR, response, errDesc));
                return true;
            }

            @Override
            public void onRestStateChanged(RestRequestBase request, RestRequestBase.RestState state) {
                Intrinsics.checkParameterIsNotNull(request, "request");
                Intrinsics.checkParameterIsNotNull(state, "state");

                switch (state) {
                    case RUNNING:
                        break;
                    case QUIT:
                        data.setValue(new Resource<RestResponseBase>(Status.QUIT, null, request.getErrDesc()));
                        break;
                }
            }
        });
        RestRequestManager.addRequest(request.call(), this);
        return data;
    }
}

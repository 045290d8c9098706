/*
 * Holds the state of a door access key screen as chains of LiveData transformations that compute
 * lazily, only while something observes them. A key set through setDoorAuthLiteDTO feeds _data.
 * Door name, owner name, auth type and auth id are mapped from it. Each auth id emitted is
 * switched into a LiveData of Resource<RestResponseBase> built by
 * KeyViewModel_restResponseClosure, which yields the key info response and a Status. That response
 * is mapped into support flags, counts, auth info, extra actions, QR info and an extra model. A
 * second chain starts from _pageAnchor: each anchor is switched into a key list result, which is
 * flattened into keys and keyStatus while the next anchor is stored. Each underscore field and its
 * unprefixed partner reference the same object.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import android.app.Application;

import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;
import com.taltevo.aclink.rest.aclink.AclinkKeyExtraActionsDTO;
import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.DoorAuthLiteDTO;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.KeyAuthInfoDTO;
import com.taltevo.aclink.rest.aclink.ListUserAuthRestResponse;
import com.taltevo.android.vendor.module.aclink.main.key.model.ExtraKeyAuthInfoModel;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;
import java.util.List;

public final class KeyViewModel extends AndroidViewModel {

    // 当前钥匙
    public final MutableLiveData<DoorAuthLiteDTO> _data = new MutableLiveData<>();
    /**
     * Returns the same instance as _data, since data is assigned _data, so observers of either see
     * the same values.
     */
    public final MutableLiveData<DoorAuthLiteDTO> getData() {
        return data;
    }
    public final DoorAuthLiteDTO getDoorAuthLiteDTO() {
        return _data.getValue();
    }
    /**
     * setValue must run on the main thread; each call re-runs every observed transformation
     * downstream of _data, including a new key info request through authId.
     */
    public final void setDoorAuthLiteDTO(DoorAuthLiteDTO doorAuthLiteDTO) {
        _data.setValue(doorAuthLiteDTO);
    }
    /**
     * Field initializers run before the constructor body, so data is already non-null when the
     * constructor passes it to Transformations.map.
     */
    public final MutableLiveData<DoorAuthLiteDTO> data = _data;

    public final LiveData<String> _doorName;
    public final LiveData<String> getDoorName() {
        return doorName;
    }
    public final LiveData<String> doorName;

    public final LiveData<String> _ownerName;
    public final LiveData<String> getOwnerName() {
        return ownerName;
    }
    public final LiveData<String> ownerName;

    public final LiveData<Byte> _authType;
    public final LiveData<Byte> getAuthType() {
        return authType;
    }
    public final LiveData<Byte> authType;

    public final LiveData<Long> _authId;
    public final LiveData<Long> getAuthId() {
        return authId;
    }
    public final LiveData<Long> authId;

    public final LiveData<Resource<RestResponseBase>> _restResponse;

    public final LiveData<GetUserKeyInfoResponse> _response;
    public final LiveData<GetUserKeyInfoResponse> getResponse() {
        return response;
    }
    public final LiveData<GetUserKeyInfoResponse> response;

    public final LiveData<Status> _status;
    public final LiveData<Status> getStatus() {
        return status;
    }
    public final LiveData<Status> status;

    public final LiveData<Boolean> _isSupport;
    public final LiveData<Boolean> isSupport() {
        return isSupport;
    }
    public final LiveData<Boolean> isSupport;

    public final LiveData<Byte> _isSupportQR;
    public final LiveData<Byte> isSupportQR() {
        return isSupportQR;
    }
    /**
     * Reads the mapped value directly; Transformations.map only computes while its result has an
     * active observer, so this returns null unless isSupportQR is being observed.
     */
    public final Byte getIsSupportQR() {
        return _isSupportQR.getValue();
    }
    public final LiveData<Byte> isSupportQR;

    public final LiveData<Byte> _isSupportICCard;
    public final LiveData<Byte> isSupportICCard() {
        return isSupportICCard;
    }
    public final LiveData<Byte> isSupportICCard;

    public final LiveData<Byte> _isSupportBt;
    public final LiveData<Byte> isSupportBt() {
        return isSupportBt;
    }
    public final LiveData<Byte> isSupportBt;

    public final LiveData<Byte> _isSupportRemote;
    public final LiveData<Byte> isSupportRemote() {
        return isSupportRemote;
    }
    public final LiveData<Byte> isSupportRemote;

    public final LiveData<Byte> _isSupportCodeOpen;
    public final LiveData<Byte> isSupportCodeOpen() {
        return isSupportCodeOpen;
    }
    public final LiveData<Byte> isSupportCodeOpen;

    public final LiveData<Byte> _isSupportTempAuth;
    public final LiveData<Byte> isSupportTempAuth() {
        return isSupportTempAuth;
    }
    public final LiveData<Byte> isSupportTempAuth;

    public final LiveData<Byte> _isSupportFaceOpen;
    public final LiveData<Byte> isSupportFaceOpen() {
        return isSupportFaceOpen;
    }
    public final LiveData<Byte> isSupportFaceOpen;

    public final LiveData<Object> _openRemainCount;
    public final LiveData<Object> getOpenRemainCount() {
        return openRemainCount;
    }
    public final LiveData<Object> openRemainCount;

    public final LiveData<Byte> _isAuthByCount;
    public final LiveData<Byte> isAuthByCount() {
        return isAuthByCount;
    }
    public final Byte getIsAuthByCount() {
        return _isAuthByCount.getValue();
    }
    public final LiveData<Byte> isAuthByCount;

    public final LiveData<Integer> _maxAuthDuration;
    /**
     * No other field exposes _maxAuthDuration as LiveData, so this returns null unless some caller
     * observes _maxAuthDuration itself; the same holds for the two getters below.
     */
    public final Integer getMaxAuthDuration() {
        return _maxAuthDuration.getValue();
    }

    public final LiveData<Integer> _maxAuthCount;
    public final Integer getMaxAuthCount() {
        return _maxAuthCount.getValue();
    }

    public final LiveData<List<KeyAuthInfoDTO>> _authInfo;
    public final LiveData<List<KeyAuthInfoDTO>> getAuthInfo() {
        return authInfo;
    }
    public final LiveData<List<KeyAuthInfoDTO>> authInfo;

    public final LiveData<List<AclinkFormTitlesDTO>> _customFields;
    public final List<AclinkFormTitlesDTO> getCustomFields() {
        return _customFields.getValue();
    }

    public final LiveData<List<AclinkKeyExtraActionsDTO>> _extraActions;
    public final LiveData<List<AclinkKeyExtraActionsDTO>> getExtraActions() {
        return extraActions;
    }
    public final LiveData<List<AclinkKeyExtraActionsDTO>> extraActions;

    public final LiveData<DoorAccessQRKeyDTO> _qrInfo;
    public final LiveData<DoorAccessQRKeyDTO> getQrInfo() {
        return qrInfo;
    }
    public final LiveData<DoorAccessQRKeyDTO> qrInfo;

    public final LiveData<ExtraKeyAuthInfoModel> _extraModel;
    public final LiveData<ExtraKeyAuthInfoModel> getExtraModel() {
        return extraModel;
    }
    public final LiveData<ExtraKeyAuthInfoModel> extraModel;

    /**
     * Plain holder with no transformation attached; the value set is returned as is.
     */
    public final MutableLiveData<String> _hotline = new MutableLiveData();
    public final String getHotline() {
        return _hotline.getValue();
    }
    public final void setHotline(String hotline) {
        _hotline.setValue(hotline);
    }

    /**
     * A null anchor marks the first page, the only page on which the key list builder adds top
     * keys. Each setPageAnchor call makes _resp switch to a new source.
     */
    public final MutableLiveData<Long> _pageAnchor = new MutableLiveData();
    public final Long getPageAnchor() {
        return _pageAnchor.getValue();
    }
    public final void setPageAnchor(Long pageAnchor) {
        _pageAnchor.setValue(pageAnchor);
    }
    /**
     * Written only by the key list builder from each response's next-page anchor, never by
     * setPageAnchor.
     */
    public final MutableLiveData<Long> _nextPageAnchor = new MutableLiveData();
    public final Long getNextPageAnchor() {
        return _nextPageAnchor.getValue();
    }
    /**
     * _resp carries the raw key list result; _keys and _keyStatus are both derived from it.
     */
    public final LiveData<Resource<RestResponseBase>> _resp;
    public final LiveData<List<DoorAuthLiteDTO>> _keys;
    public final LiveData<Status> _keyStatus;

    public final LiveData<Status> getKeyStatus() {
        return keyStatus;
    }

    public final LiveData<List<DoorAuthLiteDTO>> getKeys() {
        return keys;
    }

    public final LiveData<Status> keyStatus;
    public final LiveData<List<DoorAuthLiteDTO>> keys;

    public KeyViewModel(Application application) {
        super(application);

        // Each mapping below runs again on every emission of its source while observed, and feeds
        // only its own derived value.
        _doorName = Transformations.map(data, KeyViewModel_doorNameClosure.INSTANCE);
        doorName = _doorName;

        _ownerName = Transformations.map(_data, KeyViewModel_ownerNameClosure.INSTANCE);
        ownerName = _ownerName;

        _authType = Transformations.map(_data, KeyViewModel_authTypeClosure.INSTANCE);
        authType = _authType;

        _authId = Transformations.map(_data, KeyViewModel_authIdClosure.INSTANCE);
        authId = _authId;

        // switchMap stops listening to the previous source whenever authId emits, so only the
        // latest key's result reaches _restResponse and results for an earlier key are ignored.
        _restResponse = Transformations.switchMap(authId, new KeyViewModel_restResponseClosure(application));

        // _response and _status both read _restResponse, so one request result updates the
        // response values and the status together.
        _response = Transformations.switchMap(_restResponse, KeyViewModel_responseClosure.INSTANCE);
        response = _response;

        _status = Transformations.map(_restResponse, KeyViewModel_statusClosure.INSTANCE);
        status = _status;

        // Every value from here through _extraModel is mapped from the same key info response and
        // updates together whenever it changes.
        _isSupport = Transformations.map(_response, KeyViewModel_isSupportClosure.INSTANCE);
        isSupport = _isSupport;

        _isSupportQR = Transformations.map(_response, KeyViewModel_isSupportQRClosure.INSTANCE);
        isSupportQR = _isSupportQR;
        _isSupportICCard = Transformations.map(_response, KeyViewModel_isSupportICCardClosure.INSTANCE);
        isSupportICCard = _isSupportICCard;

        _isSupportBt = Transformations.map(_response, KeyViewModel_isSupportBtClosure.INSTANCE);
        isSupportBt = _isSupportBt;

        _isSupportRemote = Transformations.map(_response, KeyViewModel_isSupportRemoteClosure.INSTANCE);
        isSupportRemote = _isSupportRemote;

        _isSupportCodeOpen = Transformations.map(_response, KeyViewModel_isSupportCodeOpenClosure.INSTANCE);
        isSupportCodeOpen = _isSupportCodeOpen;

        _isSupportTempAuth = Transformations.map(_response, KeyViewModel_isSupportTempAuthClosure.INSTANCE);
        isSupportTempAuth = _isSupportTempAuth;

        _isSupportFaceOpen = Transformations.map(_response, KeyViewModel_isSupportFaceOpenClosure.INSTANCE);
        isSupportFaceOpen = _isSupportFaceOpen;

        _openRemainCount = Transformations.map(_response, KeyViewModel_openRemainCountClosure.INSTANCE);
        openRemainCount = _openRemainCount;

        _isAuthByCount = Transformations.map(_response, KeyViewModel_isAuthByCountClosure.INSTANCE);
        isAuthByCount = _isAuthByCount;

        _maxAuthDuration = Transformations.map(_response, KeyViewModel_maxAuthDurationClosure.INSTANCE);

        _maxAuthCount = Transformations.map(_response, KeyViewModel_maxAuthCountClosure.INSTANCE);

        _authInfo = Transformations.map(_response, KeyViewModel_authInfoClosure.INSTANCE);
        authInfo = _authInfo;

        _customFields = Transformations.map(_response, KeyViewModel_customFieldsClosure.INSTANCE);

        _extraActions = Transformations.map(_response, KeyViewModel_extraActionsClosure.INSTANCE);
        extraActions = _extraActions;

        _qrInfo = Transformations.map(_response, KeyViewModel_qrInfoClosure.INSTANCE);
        qrInfo = _qrInfo;

        _extraModel = Transformations.map(_response, KeyViewModel_extraModelClosure.INSTANCE);
        extraModel = _extraModel;

        // With no anchor ever set, _pageAnchor holds no value, so no source is created until
        // setPageAnchor is called; a call with null counts as the first page.
        _resp = Transformations.switchMap(_pageAnchor, new KeyViewModel_respClosure(application));

        _keys = Transformations.switchMap(_resp, new Function<Resource<RestResponseBase>, LiveData<List<DoorAuthLiteDTO>>>() {
            @Override
            public final LiveData<List<DoorAuthLiteDTO>> apply(Resource<RestResponseBase> resource) {
                // A new LiveData for each result. It gets a value only when the body is a
                // ListUserAuthRestResponse with a non-null response; any other result leaves keys
                // holding its previous list.
                MutableLiveData<List<DoorAuthLiteDTO>> result = new MutableLiveData<>();
                RestResponseBase restResponseBase = resource.getData();
                if (restResponseBase != null && restResponseBase instanceof ListUserAuthRestResponse) {
                    ListUserAuthRestResponse restResponse = (ListUserAuthRestResponse) restResponseBase;
                    if (restResponse.getResponse() != null) {
                        List<DoorAuthLiteDTO> list = new ArrayList<>();
                        // The anchor is read when this result arrives, not captured with the
                        // request, so it reflects the current _pageAnchor value.
                        Object pageAnchor = _pageAnchor.getValue();
                        // Top keys are only listed on the first page, marked with the "top" group
                        if (pageAnchor == null
                                && restResponse.getResponse().getTopAuths() != null
                                && !restResponse.getResponse().getTopAuths().isEmpty()) {
                            // Tags each top key in place with the group name top, so consumers can
                            // tell them apart from the regular keys that follow.
                            for (DoorAuthLiteDTO auth : restResponse.getResponse().getTopAuths()) {
                                auth.setGroupName("top");
                            }

                            // For example, on the first page with 2 top keys and 10 regular keys
                            // the list holds 12 entries, the first 2 tagged top; on a later page
                            // with the same response only the 10 regular keys are added.
                            list.addAll(restResponse.getResponse().getTopAuths());
                        }

                        if (restResponse.getResponse().getAuths() != null
                                && !restResponse.getResponse().getAuths().isEmpty()) {
                            list.addAll(restResponse.getResponse().getAuths());
                        }

                        // Stores the response's anchor for the following page, including null;
                        // passing getNextPageAnchor to setPageAnchor loads that page. This
                        // setValue runs on the main thread, as switchMap callbacks do.
                        _nextPageAnchor.setValue(restResponse.getResponse().getNextPageAnchor());
                        // Each emitted list holds only this page's keys, not those of earlier
                        // pages; an empty list is still set when both top and regular lists are
                        // null or empty.
                        result.setValue(list);
                    }
                }

                return result;
            }
        });
        keys = _keys;

        // keyStatus follows the same _resp as keys, so both reflect one key list result.
        _keyStatus = Transformations.map(_resp, KeyViewModel_keyStatusClosure.INSTANCE);
        keyStatus = _keyStatus;
    }
}

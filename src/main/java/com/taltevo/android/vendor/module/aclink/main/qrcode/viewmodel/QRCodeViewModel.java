/*
 * Loads pages of door-access QR keys for the view. Setting a page anchor runs a list request
 * through QRCodeDataRepository. The response LiveData is mapped to a status stream and also
 * flattened into one key list. Flattening also stores the QR description in Stash and records the
 * server's next anchor. The caller reads that anchor with getNextPageAnchor and passes it back to
 * setPageAnchor to fetch the following page. Because the chain is built from Transformations,
 * nothing runs unless keys or status is observed, and the next anchor is updated only while keys
 * is observed.
 */
package com.taltevo.android.vendor.module.aclink.main.qrcode.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.taltevo.aclink.rest.aclink.DoorAccessQRKeyDTO;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewCommand;
import com.taltevo.aclink.rest.aclink.ListDoorAccessQRKeyNewRestResponse;
import com.taltevo.android.utils.Stash;
import com.taltevo.android.vendor.module.aclink.main.qrcode.QRCodeDataRepository;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import java.util.ArrayList;

public final class QRCodeViewModel extends AndroidViewModel {

    /**
     * Load next page, query param.
     */
    public final MutableLiveData<Long> _pageAnchor = new MutableLiveData<>();
    /**
     * Load next page, server response.
     */
    public final MutableLiveData<Long> _nextPageAnchor = new MutableLiveData<>();
    /**
     * switchMap drops the previous request's LiveData when a new anchor arrives, so a late result
     * from an older page is not forwarded.
     */
    public final LiveData<Resource<RestResponseBase>> _restResponse;
    public final LiveData<Status> _status;
    public final LiveData<ArrayList<DoorAccessQRKeyDTO>> _keys;
    public final MutableLiveData<Boolean> _isGallery;

    public final LiveData<ArrayList<DoorAccessQRKeyDTO>> keys;
    public final LiveData<Status> status;
    public final MutableLiveData<Boolean> isGallery;

    public QRCodeViewModel(Application application) {
        super(application);
        _restResponse = Transformations.switchMap(_pageAnchor, input -> {
            ListDoorAccessQRKeyNewCommand cmd = new ListDoorAccessQRKeyNewCommand();
            cmd.setPageAnchor(input);
            return QRCodeDataRepository.INSTANCE.listDoorAccessQRKeyNew(application, cmd);
        });
        _status = Transformations.map(_restResponse, input -> input.getStatus());
        _keys = Transformations.switchMap(_restResponse, input -> {
            // Each response starts from an empty list, so loading, error or unexpected payloads
            // publish an empty list instead of keeping the previous page's keys.
            ArrayList<DoorAccessQRKeyDTO> emptyList = new ArrayList<>();
            MutableLiveData<ArrayList<DoorAccessQRKeyDTO>> result = new MutableLiveData(emptyList);
            if (input != null && input.getStatus() == Status.SUCCESS) {
                RestResponseBase data = input.getData();
                if (data != null && data instanceof ListDoorAccessQRKeyNewRestResponse) {
                    ListDoorAccessQRKeyNewRestResponse d = (ListDoorAccessQRKeyNewRestResponse) data;
                    if (d.getResponse() != null) {
                        // Flattened order is wgMixKey, mixKey, then topKeys, then keys. For
                        // example, a response with both mix keys, two top keys and three keys
                        // yields six items in that order.
                        ArrayList<DoorAccessQRKeyDTO> apiResult = new ArrayList<>();
                        // 合成钥匙
                        if (d.getResponse().getWgMixKey() != null) {
                            apiResult.add(d.getResponse().getWgMixKey());
                        }
                        // 普通钥匙
                        if (d.getResponse().getMixKey() != null) {
                            apiResult.add(d.getResponse().getMixKey());
                        }
                        // 页面顶部的专属钥匙
                        if (d.getResponse().getTopKeys() != null && !d.getResponse().getTopKeys().isEmpty()) {
                            apiResult.addAll(d.getResponse().getTopKeys());
                        }
                        // 列表页的门禁
                        if (d.getResponse().getKeys() != null && !d.getResponse().getKeys().isEmpty()) {
                            apiResult.addAll(d.getResponse().getKeys());
                        }
                        result.setValue(apiResult);
                        // 二维码描述存进去
                        if (d.getResponse().getQrIntro() != null && d.getResponse().getQrIntro().length() != 0) {
                            // Only a non-empty intro overwrites the stored value, so a response
                            // with an empty intro leaves the previous one in Stash.
                            Stash.put("qrIntro", d.getResponse().getQrIntro());
                        }
                        // Overwritten on every successful response, including with null.
                        _nextPageAnchor.setValue(d.getResponse().getNextAnchor());
                    }
                }
            }
            return result;
        });

        keys = _keys;
        status = _status;
        _isGallery = new MutableLiveData<>();
        isGallery = _isGallery;
    }

    /**
     * setPageAnchor() can only be called from the main thread.
     */
    public void setPageAnchor(Long pageAnchor) {
        // Each call, even with the same value, re-runs the switchMap function and calls
        // listDoorAccessQRKeyNew again.
        _pageAnchor.setValue(pageAnchor);
    }

    public Long getNextPageAnchor() {
        // Null until a successful response has been mapped, or when the last response carried a
        // null next anchor.
        return _nextPageAnchor.getValue();
    }

    public LiveData<ArrayList<DoorAccessQRKeyDTO>> getKeys() {
        return keys;
    }
    public LiveData<Status> getStatus() {
        return status;
    }

    public MutableLiveData<Boolean> isGallery() {
        return isGallery;
    }
    public boolean isLoadMore() {
        // True once a non-null anchor has been set, meaning the current request asks for a page
        // after the first.
        return _pageAnchor.getValue() != null;
    }
    public void setIsGallery(boolean isGallery) {
        // LiveData.setValue must run on the main thread.
        this._isGallery.setValue(isGallery);
    }
}

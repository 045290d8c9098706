/*
 * Relays a face recognition record query with all of its filters to the shared DataRepository. The
 * view model holds no state; results arrive only through the returned LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class FaceRecRecordViewModel extends AndroidViewModel {

    public FaceRecRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * doorId, direction and authIds are boxed and may be null; they are passed on unchanged,
     * together with the time range, lateTime and keyword, and the repository's LiveData is
     * returned directly.
     */
    public final MutableLiveData<RestResponseBase> getFaceRecRecord(Context context, long communityId, byte sceneType,
                                                                    Long doorId, Byte direction, long startTime, long endTime,
                                                                    byte lateTime, String keyword, Long authIds) {
        return DataRepository.INSTANCE.getFaceRecRecord(context, communityId, sceneType,
                doorId, direction, startTime, endTime,
                lateTime, keyword, authIds);
    }
}

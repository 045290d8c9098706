/*
 * Relays a door opening record query with its filters to the shared DataRepository singleton. No
 * state is kept here, and the caller reads results only from the returned LiveData.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class OpenDoorRecordViewModel extends AndroidViewModel {

    public OpenDoorRecordViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * doorId, authId, direction and authIds are boxed and may be null; all arguments go to the
     * repository unchanged, and its LiveData is returned directly.
     */
    public final MutableLiveData<RestResponseBase> getDoorOpenRecord(Context context, long communityId, byte sceneType, Long doorId,
                                                                     Long authId, Byte direction, long startTime, long endTime,
                                                                     String keyword, Long authIds) {
        return DataRepository.INSTANCE.getDoorOpenRecord(context, communityId, sceneType, doorId, authId, direction, startTime, endTime, keyword, authIds);
    }
}

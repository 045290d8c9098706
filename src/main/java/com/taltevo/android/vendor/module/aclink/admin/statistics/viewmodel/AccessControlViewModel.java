/*
 * Forwards a door access group lookup straight to the shared DataRepository singleton. The view
 * model keeps no state, so the screen holding it only needs to observe the LiveData it returns.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class AccessControlViewModel extends AndroidViewModel {

    public AccessControlViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the repository's LiveData as is, with id and type passed through unchanged, so
     * observers see whatever the repository posts.
     */
    public final MutableLiveData<RestResponseBase> listDoorAccessGroup(Context context, long id, byte type) {
        return DataRepository.INSTANCE.listDoorAccessGroup(context,id, type);
    }
}

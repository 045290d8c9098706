/*
 * Supplies observable access-control key data for a screen. getObservableAclinkModels fetches the
 * models LiveData for an organization from DataRepository, stores it, and chains it through
 * switchMap so each emitted AclinkKey triggers a BLE device lookup for that key. Both fields stay
 * null until that method runs, so the no-argument getter depends on it being called first.
 */
package com.taltevo.android.vendor.module.aclink.main.common.viewmodel;

import android.content.Context;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.taltevo.android.vendor.module.aclink.main.common.repository.DataRepository;
import com.taltevo.android.vendor.module.aclink.main.key.model.AclinkKey;

public final class AclinkModelViewModel extends ViewModel {
    public MutableLiveData<AclinkKey> mObservableModels;
    public LiveData<AclinkKey> mObservableAclinkModels;

    /**
     * Each call replaces both fields with new LiveData, so observers of an earlier result are not
     * moved to the new pair.
     */
    public LiveData<AclinkKey> getObservableAclinkModels(Context context, Long organizationId) {
        mObservableModels = getObservableModels(context, organizationId);
        mObservableAclinkModels = Transformations.switchMap(mObservableModels, new Function<AclinkKey, LiveData<AclinkKey>>() {
            @Override
            public LiveData<AclinkKey> apply(AclinkKey models) {
                return DataRepository.INSTANCE.getBleDevices(context, models);
            }
        });
        return mObservableAclinkModels;
    }

    public MutableLiveData<AclinkKey> getObservableModels() {
        return mObservableModels;
    }

    public MutableLiveData<AclinkKey> getObservableModels(Context context, Long organizationId) {
        return DataRepository.INSTANCE.getAclinkModels(context, organizationId);
    }
}

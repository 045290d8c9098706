/*
 * Forwards a privilege check for one community to the shared DataRepository singleton. The view
 * model holds no state and only relays the call, so the caller observes the returned LiveData for
 * the outcome.
 */
package com.taltevo.android.vendor.module.aclink.admin.statistics.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.android.vendor.module.aclink.admin.statistics.DataRepository;
import com.taltevo.rest.RestResponseBase;

public final class CheckAclinkPrivilegeViewModel extends AndroidViewModel {

    public CheckAclinkPrivilegeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns the repository's LiveData as is; nothing here filters or caches the response between
     * calls.
     */
    public final MutableLiveData<RestResponseBase> checkAclinkPrivilege(Context context, long communityId){
        return DataRepository.INSTANCE.checkAclinkPrivilege(context, communityId);
    }
}

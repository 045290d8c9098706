/*
 * Turns a sync resource into a LiveData holding the sync response, for use in a switchMap over
 * sync resources.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.SyncUserCardResponse;
import com.taltevo.aclink.rest.aclink.SyncUserCardRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

import org.jetbrains.annotations.NotNull;

public final class SyncResultFunction implements Function {
    public static final SyncResultFunction INSTANCE = new SyncResultFunction();

    @Override
    public Object apply(Object o) {
        return apply((Resource) o);
    }

    @NotNull
    public final MutableLiveData<SyncUserCardResponse> apply(Resource<? extends RestResponseBase> input) {
        // The returned LiveData starts at null and keeps that value unless the resource is a
        // success whose data is a SyncUserCardRestResponse with a non-null response; for example,
        // a failed sync or a null input yields null.
        MutableLiveData data = new MutableLiveData(null);
        RestResponseBase restResponse;
        if (null == input) {
            return data;
        } else {
            if (input.getStatus() == Status.SUCCESS) {
                restResponse = input.getData();
                // Data of any other type is treated like a missing response.
                if (null != restResponse && restResponse instanceof SyncUserCardRestResponse) {
                    if (((SyncUserCardRestResponse) restResponse).getResponse() != null) {
                        data.setValue(((SyncUserCardRestResponse) restResponse).getResponse());
                    }
                }
            }
            return data;
        }

    }
}

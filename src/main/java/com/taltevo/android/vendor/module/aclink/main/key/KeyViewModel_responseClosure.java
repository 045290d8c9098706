/*
 * Turns a Resource that wraps a REST response into a new MutableLiveData of
 * GetUserKeyInfoResponse, which is filled only on success.
 */
package com.taltevo.android.vendor.module.aclink.main.key;

import androidx.arch.core.util.Function;
import androidx.lifecycle.MutableLiveData;

import com.taltevo.aclink.rest.aclink.GetUserKeyInfoResponse;
import com.taltevo.aclink.rest.aclink.GetUserKeyInfoRestResponse;
import com.taltevo.android.vendor.module.aclink.vo.Resource;
import com.taltevo.android.vendor.module.aclink.vo.Status;
import com.taltevo.rest.RestResponseBase;

public final class KeyViewModel_responseClosure implements Function {
    public static final KeyViewModel_responseClosure INSTANCE = new KeyViewModel_responseClosure();

    @Override
    public Object apply(Object o) {
        return apply((Resource) o);
    }

    public final MutableLiveData<GetUserKeyInfoResponse> apply(Resource<? extends RestResponseBase> resource) {
        // A new LiveData is created on each call and starts with the value null. Observers see
        // null for loading, an error, a null resource or a payload of the wrong type.
        MutableLiveData<GetUserKeyInfoResponse> data = new MutableLiveData(null);
        if (resource != null && resource.getStatus() == Status.SUCCESS) {
            RestResponseBase restResponse = resource.getData();
            // The payload must be non-null, must be a GetUserKeyInfoRestResponse and must carry a
            // non-null inner response; failing any of these leaves the value null.
            // MutableLiveData.setValue must run on the main thread, so this function has to be
            // applied there.
            if (!(restResponse == null || !(restResponse instanceof GetUserKeyInfoRestResponse) || ((GetUserKeyInfoRestResponse) restResponse).getResponse() == null)) {
                data.setValue(((GetUserKeyInfoRestResponse) restResponse).getResponse());
            }
        }
        return data;
    }
}

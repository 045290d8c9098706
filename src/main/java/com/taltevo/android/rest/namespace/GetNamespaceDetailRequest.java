/*
 * Fetches namespace details, then stores the namespace's resource type in shared preferences under
 * key_namespace_community_type so other code can read it without another request. The constructor
 * fixes the path and the reply type, and onBackgroundResult runs the base handling before it reads
 * the parsed reply.
 */
package com.taltevo.android.rest.namespace;

import android.content.Context;

import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.namespace.GetNamespaceDetailCommand;
import com.taltevo.rest.namespace.GetNamespaceDetailRestResponse;
import com.taltevo.rest.namespace.NamespaceDetailDTO;

public class GetNamespaceDetailRequest extends RestRequestBase {
    public GetNamespaceDetailRequest(Context context, GetNamespaceDetailCommand command) {
        super(context, command);
        setApi("/namespace/getNamespaceDetail");
        setResponseClazz(GetNamespaceDetailRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        // Runs first so the base handling is done before getRestResponse is read below.
        super.onBackgroundResult();

        GetNamespaceDetailRestResponse restResponse = (GetNamespaceDetailRestResponse) getRestResponse();
        // A null payload leaves the stored value untouched, while a present payload with a null
        // resource type still passes that null to saveString.
        if (restResponse.getResponse() != null) {
            NamespaceDetailDTO mNamespaceDetailDTO = restResponse.getResponse();
            SharedPreferenceManager.saveString(getContext(),
                    "key_namespace_community_type", mNamespaceDetailDTO.getResourceType());
        }
    }
}

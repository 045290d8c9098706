/*
 * Builds a remote door-open request keyed by hardware id: the command goes to the base
 * constructor, then the path and StringResultRestResponse as response class are set.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.sdk.message.core.client.StringResultRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenByHardwareIdCommand;

public class AclinkRemoteOpenByHardwareIdRequest extends RestRequestBase {
    public AclinkRemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand command) {
        super(context, command);
        setApi("/aclink/remoteOpenByHardwareId");
        // This is the same response class that AclinkRemoteOpenRequest uses.
        setResponseClazz(StringResultRestResponse.class);
    }

    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}

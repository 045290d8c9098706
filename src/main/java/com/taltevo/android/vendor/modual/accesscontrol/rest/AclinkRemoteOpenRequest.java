/*
 * Request for the plain remote-open path, taking an AclinkRemoteOpenCommand; it differs from the
 * hardware-id variant only in command type and path.
 */
package com.taltevo.android.vendor.modual.accesscontrol.rest;

import android.content.Context;

import com.taltevo.android.sdk.message.core.client.StringResultRestResponse;
import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.aclink.rest.aclink.AclinkRemoteOpenCommand;

public class AclinkRemoteOpenRequest extends RestRequestBase {
    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand command) {
        super(context, command);
        setApi("/aclink/remoteOpen");
        setResponseClazz(StringResultRestResponse.class);
    }

    /**
     * Background results are left entirely to RestRequestBase.
     */
    @Override
    protected void onBackgroundResult() {
        super.onBackgroundResult();
    }
}

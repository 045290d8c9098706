/*
 * Volley-based request that sends an AclinkRemoteOpenByHardwareIdCommand to the
 * remote-open-by-hardware-id endpoint and reads the reply as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class RemoteOpenByHardwareIdRequest extends RestRequestBase {
    public RemoteOpenByHardwareIdRequest(Context context, AclinkRemoteOpenByHardwareIdCommand cmd) {
        super(context, cmd);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");

        // The endpoint and the response class are both set in the constructor, so the request is
        // fully configured before any caller can queue it.
        setApi("/aclink/remoteOpenByHardwareId");
        setResponseClazz(StringRestResponse.class);
    }
}

/*
 * Builds the request for the "/aclink/remoteOpen" endpoint from a context and an
 * AclinkRemoteOpenCommand, and declares StringRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class AclinkRemoteOpenRequest extends RestRequestBase {
    public AclinkRemoteOpenRequest(Context context, AclinkRemoteOpenCommand cmd) {
        super(context, cmd);
        // Java requires super first, so these Kotlin null checks run only after super has already
        // received both arguments.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        setApi("/aclink/remoteOpen");
        setResponseClazz(StringRestResponse.class);
    }
}

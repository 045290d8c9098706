/*
 * Builds the request for the "/aclink/getSocketUrlMgmtCmd" endpoint from an
 * AclinkUrlSettingCommand and declares ActivingRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class AclinkUrlSettingRequest extends RestRequestBase {
    public AclinkUrlSettingRequest(Context context, AclinkUrlSettingCommand cmd) {
        super(context, cmd);
        // These checks follow super, so super has already received both arguments.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(cmd, "cmd");
        setApi("/aclink/getSocketUrlMgmtCmd");
        setResponseClazz(ActivingRestResponse.class);
    }
}

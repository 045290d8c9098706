/*
 * Binds an AclinkMgmtCommand to the /aclink/getWifiMgmtCmd path and declares ActivingRestResponse
 * as the response class through setResponseClazz.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetWifiMgmtRequest
  extends RestRequestBase
{
  public GetWifiMgmtRequest(Context context, AclinkMgmtCommand aclinkMgmtCommand)
  {
    super(context, aclinkMgmtCommand);
    // The null checks throw on a null argument; they come after super because Java allows no
    // statement before the super call.
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(aclinkMgmtCommand, "cmd");
    setApi("/aclink/getWifiMgmtCmd");
    setResponseClazz(ActivingRestResponse.class);
  }
}

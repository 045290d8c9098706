/*
 * Binds a GetUserKeyInfoCommand to the /aclink/getUserKeyInfo path and declares
 * GetUserKeyInfoRestResponse as the response class.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class GetUserKeyInfoRequest
  extends RestRequestBase
{
  public GetUserKeyInfoRequest(Context context, GetUserKeyInfoCommand getUserKeyInfoCommand)
  {
    super(context, getUserKeyInfoCommand);
    // These Kotlin checks throw on a null argument, but they run only after super has received it,
    // because Java allows no statement before the super call.
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(getUserKeyInfoCommand, "cmd");
    setApi("/aclink/getUserKeyInfo");
    setResponseClazz(GetUserKeyInfoRestResponse.class);
  }
}

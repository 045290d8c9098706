/*
 * Builds the management-authorization check call, reusing CheckAclinkPrivilegeCommand as its body
 * and expecting a StringRestResponse. It differs from CheckAclinkPrivilegeRequest only in its
 * endpoint path and parameter name.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class CheckMgmtAuthRequest extends RestRequestBase {
  /**
   * @return {@link StringRestResponse}
   */
  public CheckMgmtAuthRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
    super(context, cmd);

    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(cmd, "cmd");

    setApi("/aclink/checkMgmtAuth");
    setResponseClazz(StringRestResponse.class);
  }
}

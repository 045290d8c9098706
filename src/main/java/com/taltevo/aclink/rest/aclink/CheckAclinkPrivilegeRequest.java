/*
 * Builds the REST call that sends a CheckAclinkPrivilegeCommand to the privilege-check endpoint
 * and parses the reply as a StringRestResponse.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class CheckAclinkPrivilegeRequest extends RestRequestBase {
  /**
   * @return {@link StringRestResponse}
   */
  public CheckAclinkPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand command) {
    super(context, command);

    // A Java constructor must call super first, so these null checks run only afterwards; a null
    // argument then throws, naming the parameter.
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(command, "command");

    setApi("/aclink/checkAclinkPrivilege");
    setResponseClazz(StringRestResponse.class);
  }
}

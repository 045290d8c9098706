package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Calls /aclink/checkAclinkPrivilege and parses the reply as StringRestResponse, not as
 * CheckAclinkPrivilegeRestResponse.
 */
public final class CheckAclinkPrivilegeRequest extends RestRequestBase {
  /**
   * @return {@link StringRestResponse}
   */
  public CheckAclinkPrivilegeRequest(Context context, CheckAclinkPrivilegeCommand command) {
    super(context, command);

    // Rejects null arguments, but only after super has already received them.
    i.b(context, "context");
    i.b(command, "command");

    setApi("/aclink/checkAclinkPrivilege");
    setResponseClazz(StringRestResponse.class);
  }
}

package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import c.n.c.i;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

/**
 * Reuses CheckAclinkPrivilegeCommand but posts it to /aclink/checkMgmtAuth, with a string reply.
 */
public final class CheckMgmtAuthRequest extends RestRequestBase {
  /**
   * @return {@link StringRestResponse}
   */
  public CheckMgmtAuthRequest(Context context, CheckAclinkPrivilegeCommand cmd) {
    super(context, cmd);

    i.b(context, "context");
    i.b(cmd, "cmd");

    setApi("/aclink/checkMgmtAuth");
    setResponseClazz(StringRestResponse.class);
  }
}

/*
 * Sets up a REST request that carries an AclinkMgmtCommand to the /aclink/wifiMgmt API and
 * declares ActivingRestResponse as the reply type.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class WifiMgmtRequest extends RestRequestBase {
  public WifiMgmtRequest(final Context context, final AclinkMgmtCommand cmd) {
    super(context, cmd);

    setApi("/aclink/wifiMgmt");
    setResponseClazz(ActivingRestResponse.class);
  }
}

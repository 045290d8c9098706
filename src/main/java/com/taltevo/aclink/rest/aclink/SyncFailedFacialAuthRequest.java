/*
 * Sends a SyncFailedFacialAuthCommand to the failed facial auth sync path, with the bare
 * RestResponseBase as the reply type, so callers get only the base response fields.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class SyncFailedFacialAuthRequest extends RestRequestBase {

  public SyncFailedFacialAuthRequest(Context context,
                                     SyncFailedFacialAuthCommand cmd) {
    super(context, cmd);

    setApi("/aclink/syncFailedFacialAuth");
    setResponseClazz(RestResponseBase.class);
  }
}

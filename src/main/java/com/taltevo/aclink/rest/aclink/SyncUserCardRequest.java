/*
 * Sends a SyncUserCardCommand to the user card sync path and names SyncUserCardRestResponse as the
 * reply type.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class SyncUserCardRequest extends RestRequestBase {

  public SyncUserCardRequest(Context context, SyncUserCardCommand cmd) {
    super(context, cmd);

    setApi("/aclink/syncUserCard");
    setResponseClazz(SyncUserCardRestResponse.class);
  }
}

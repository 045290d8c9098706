/*
 * Sends an AclinkSyncTimerCommand to the timer sync path and names SyncTimerRestResponse as the
 * reply type.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class SyncTimerRequest extends RestRequestBase {

  public SyncTimerRequest(Context context, AclinkSyncTimerCommand cmd) {
    super(context, cmd);

    setApi("/aclink/syncTimer");
    setResponseClazz(SyncTimerRestResponse.class);
  }
}

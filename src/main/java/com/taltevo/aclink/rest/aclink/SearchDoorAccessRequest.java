/*
 * Sends a QueryDoorAccessAdminCommand to the admin door-access search path and names
 * GetDoorAccessByHardwareIdRestResponse as the reply type.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;

public final class SearchDoorAccessRequest extends RestRequestBase {

  public SearchDoorAccessRequest(Context context, QueryDoorAccessAdminCommand cmd) {
    super(context, cmd);

    setApi("/admin/aclink/searchDoorAccess");
    setResponseClazz(GetDoorAccessByHardwareIdRestResponse.class);
  }
}

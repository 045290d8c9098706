/*
 * Sends a SetTopKeyListCommand to the top key list path and names StringRestResponse as the reply
 * type for the base request.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class SetTopKeyListRequest extends RestRequestBase {

  public SetTopKeyListRequest(Context context, SetTopKeyListCommand cmd) {
    super(context, cmd);

    setApi("/aclink/setTopKeyList");
    setResponseClazz(StringRestResponse.class);
  }
}

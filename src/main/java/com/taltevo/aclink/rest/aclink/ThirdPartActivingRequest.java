/*
 * Sends a ThirdPartActivingCommand to the third-party activating path and names StringRestResponse
 * as the reply type for the base request.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.StringRestResponse;

public final class ThirdPartActivingRequest extends RestRequestBase {

  public ThirdPartActivingRequest(Context context, ThirdPartActivingCommand cmd) {
    super(context, cmd);

    setApi("/aclink/thirdPartActiving");
    setResponseClazz(StringRestResponse.class);
  }
}

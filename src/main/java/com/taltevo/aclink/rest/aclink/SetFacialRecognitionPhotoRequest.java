/*
 * Sends a SetFacialRecognitionPhotoCommand to the facial recognition photo path, with the bare
 * RestResponseBase as the reply type, so no payload is typed.
 */
package com.taltevo.aclink.rest.aclink;

import android.content.Context;

import com.taltevo.android.volley.vendor.RestRequestBase;
import com.taltevo.rest.RestResponseBase;

public final class SetFacialRecognitionPhotoRequest extends RestRequestBase {

  public SetFacialRecognitionPhotoRequest(Context context, SetFacialRecognitionPhotoCommand cmd) {
    super(context, cmd);

    setApi("/aclink/setFacialRecognitionPhoto");
    setResponseClazz(RestResponseBase.class);
  }
}

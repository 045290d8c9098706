/*
 * Immutable REST response that wraps one primitive byte, set once in the constructor; the final
 * field and final getter keep it from changing.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public final class ByteRestResponse extends RestResponseBase {
  public final byte response;

  public ByteRestResponse(byte response) {
    this.response = response;
  }

  public final byte getResponse() {
    return response;
  }
}

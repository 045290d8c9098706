/*
 * Wraps a reply whose response is a single boxed Long record id; null means no id was set.
 */
package com.taltevo.aclink.rest.aclink.weigen;

import com.taltevo.rest.RestResponseBase;

public class GetRecordIdBySnRestResponse extends RestResponseBase {
  public Long response;

    public Long getResponse() {
        return response;
    }

    public void setResponse(Long response) {
        this.response = response;
    }
}

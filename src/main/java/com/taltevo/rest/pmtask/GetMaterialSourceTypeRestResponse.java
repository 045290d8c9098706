package com.taltevo.rest.pmtask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get material source type request.
 */
public class GetMaterialSourceTypeRestResponse extends RestResponseBase {
    /**
     * Boxed Byte, so null is possible when no source type was set.
     */
    public Byte response;

    public Byte getResponse() {
        return response;
    }

    public void setResponse(Byte response) {
        this.response = response;
    }
}

/*
 * Puts ListAllRegionCodeResponse into the shared RestResponseBase envelope as its single response
 * field.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

public class ListAllRegionCodesRestResponse extends RestResponseBase {
    public ListAllRegionCodeResponse response;

    public ListAllRegionCodesRestResponse() {

    }

    public ListAllRegionCodeResponse getResponse() {
        return response;
    }

    public void setResponse(ListAllRegionCodeResponse response) {
        this.response = response;
    }
}

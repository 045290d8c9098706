/*
 * Wraps one RegionTreeResponse in the RestResponseBase envelope. The public field and its
 * accessors share the same reference.
 */
package com.taltevo.rest.region;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the region tree request.
 */
public class RegionTreeRestResponse extends RestResponseBase {
    public RegionTreeResponse response;

    public RegionTreeResponse getResponse() {
        return response;
    }

    public void setResponse(RegionTreeResponse response) {
        this.response = response;
    }
}

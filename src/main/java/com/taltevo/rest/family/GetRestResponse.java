/*
 * Adds a single FamilyDTO payload to the RestResponseBase envelope; the payload stays null until
 * it is set.
 */
package com.taltevo.rest.family;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get request.
 */
public class GetRestResponse extends RestResponseBase {
    public FamilyDTO response;

    public FamilyDTO getResponse() {
        return response;
    }

    public void setResponse(FamilyDTO response) {
        this.response = response;
    }
}

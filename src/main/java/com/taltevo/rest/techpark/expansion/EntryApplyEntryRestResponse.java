/*
 * Places an ApplyEntryResponse payload inside the RestResponseBase envelope; the reference is
 * stored as given and is null until set.
 */
package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ApplyEntryResponse.
 */
public class EntryApplyEntryRestResponse extends RestResponseBase {
    public ApplyEntryResponse response;

    public ApplyEntryResponse getResponse() {
        return response;
    }

    public void setResponse(ApplyEntryResponse response) {
        this.response = response;
    }
}

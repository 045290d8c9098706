package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

public class EntryApplyEntryRestResponse extends RestResponseBase {
    public ApplyEntryResponse response;

    public ApplyEntryResponse getResponse() {
        return response;
    }

    public void setResponse(ApplyEntryResponse response) {
        this.response = response;
    }
}

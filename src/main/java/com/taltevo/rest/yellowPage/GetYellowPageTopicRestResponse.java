package com.taltevo.rest.yellowPage;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of a get yellow page topic call: the maker zone's yellow page entry.
 */
public class GetYellowPageTopicRestResponse extends RestResponseBase {
    /**
     * Stays null until set, so callers must check it before reading the entry.
     */
    public ServiceAllianceDTO response;

    public ServiceAllianceDTO getResponse() {
        return response;
    }

    public void setResponse(ServiceAllianceDTO response) {
        this.response = response;
    }
}

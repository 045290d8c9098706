package com.taltevo.rest.namespace;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get namespace detail request.
 */
public class GetNamespaceDetailRestResponse extends RestResponseBase {
    /**
     * The reply payload; it stays null until setResponse is called.
     */
    public NamespaceDetailDTO response;

    public NamespaceDetailDTO getResponse() {
        return response;
    }

    public void setResponse(NamespaceDetailDTO response) {
        this.response = response;
    }
}

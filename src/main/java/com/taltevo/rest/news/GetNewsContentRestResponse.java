package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get news content request.
 */
public class GetNewsContentRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so any payload fits and callers must cast it.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}

package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of an entry get lease project by id call.
 */
public class EntryGetLeaseProjectByIdRestResponse extends RestResponseBase {
    /**
     * Typed as Object; callers cast it and should expect null when unset.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}

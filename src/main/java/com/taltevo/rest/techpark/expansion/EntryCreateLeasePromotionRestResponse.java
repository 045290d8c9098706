package com.taltevo.rest.techpark.expansion;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope of an entry create lease promotion call.
 */
public class EntryCreateLeasePromotionRestResponse extends RestResponseBase {
    /**
     * Typed as Object, so readers must cast to the expected payload type.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}

package com.taltevo.rest.parking;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the get open card request info request.
 */
public class GetOpenCardRequestInfoRestResponse extends RestResponseBase {
    /**
     * Declared as Object, so the payload type is not fixed here. Check the type before casting.
     */
    public Object response;

    public Object getResponse() {
        return response;
    }

    public void setResponse(Object response) {
        this.response = response;
    }
}

/*
 * Wraps one GetParkMenuTreeResponse as a RestResponseBase subclass, and the response field stays
 * null until set.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

public class GetParkMenuTreeRestResponse extends RestResponseBase{
    
    public GetParkMenuTreeResponse response;

    public GetParkMenuTreeRestResponse() {
    }

    public GetParkMenuTreeResponse getResponse() {
        return response;
    }

    public void setResponse(GetParkMenuTreeResponse response) {
        this.response = response;
    }
}

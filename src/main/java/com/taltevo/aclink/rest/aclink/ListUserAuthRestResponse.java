/*
 * Wraps a ListUserAuthResponse payload in a RestResponseBase subclass, and it is the reply type
 * that ListUserAuthRequest registers with setResponseClazz.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListUserAuthRestResponse  extends RestResponseBase{

    public ListUserAuthResponse response;
    
    public ListUserAuthRestResponse() {
    }

    public ListUserAuthResponse getResponse() {
        return response;
    }

    public void setResponse(ListUserAuthResponse response) {
        this.response = response;
    }
}

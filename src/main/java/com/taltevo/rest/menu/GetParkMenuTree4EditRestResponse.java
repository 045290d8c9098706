/*
 * Wraps one GetParkMenuTree4EditResponse, with its categorized list, uncategorized list and
 * timestamp, as a RestResponseBase subclass.
 */
package com.taltevo.rest.menu;

import com.taltevo.rest.RestResponseBase;

public class GetParkMenuTree4EditRestResponse extends RestResponseBase{
    
    public GetParkMenuTree4EditResponse response;

    public GetParkMenuTree4EditRestResponse() {
    }

    public GetParkMenuTree4EditResponse getResponse() {
        return response;
    }

    public void setResponse(GetParkMenuTree4EditResponse response) {
        this.response = response;
    }
}

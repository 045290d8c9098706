/*
 * Extends RestResponseBase with one ListNewsOperateResponse payload, held in the public response
 * field.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class ListNewsOperateRestResponse extends RestResponseBase {

    public ListNewsOperateResponse response;

    public ListNewsOperateResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsOperateResponse response) {
        this.response = response;
    }

    
}

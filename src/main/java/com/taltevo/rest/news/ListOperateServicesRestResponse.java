/*
 * Same shape as ListNewsOperateRestResponse: RestResponseBase plus a ListNewsOperateResponse in
 * the response field.
 */
package com.taltevo.rest.news;

import com.taltevo.rest.RestResponseBase;

public class ListOperateServicesRestResponse extends RestResponseBase{

    public ListNewsOperateResponse response;

    public ListNewsOperateResponse getResponse() {
        return response;
    }

    public void setResponse(ListNewsOperateResponse response) {
        this.response = response;
    }

    
}

/*
 * Wraps a GetReadingDataFromShuZiJiShuYuanResponse as the payload of a RestResponseBase subclass,
 * so its reading results sit under response.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class GetReadingDataFromShuZiJiShuYuanRestResponse extends RestResponseBase {
    public GetReadingDataFromShuZiJiShuYuanResponse response;

    public GetReadingDataFromShuZiJiShuYuanResponse getResponse() {
        return response;
    }

    public void setResponse(GetReadingDataFromShuZiJiShuYuanResponse response) {
        this.response = response;
    }
    
}

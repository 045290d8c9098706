/*
 * Wraps a FaceRecStaticResponse as the response payload of the shared RestResponseBase envelope; a
 * newly constructed instance holds a null response until setResponse is called.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetFaceRecStatisticsRestResponse extends RestResponseBase {

    public FaceRecStaticResponse response;

    public GetFaceRecStatisticsRestResponse() {
    }
    
    public FaceRecStaticResponse getResponse() {
        return response;
    }

    public void setResponse(FaceRecStaticResponse response) {
        this.response = response;
    }

}

/*
 * Wraps a FaceRecRecordResponse as the response payload of the shared RestResponseBase envelope.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetFaceRecRecordRestResponse extends RestResponseBase {
    public FaceRecRecordResponse response;

    /**
     * The empty constructor leaves response null until setResponse runs.
     */
    public GetFaceRecRecordRestResponse() {
        
    }
    
    public FaceRecRecordResponse getResponse() {
        return response;
    }

    public void setResponse(FaceRecRecordResponse response) {
        this.response = response;
    }
}

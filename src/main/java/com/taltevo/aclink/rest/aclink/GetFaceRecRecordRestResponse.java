/*
 * Reply envelope for face-recognition records. Its FaceRecRecordResponse payload is imported from
 * com.taltevo.rest.aclink, which is not the package this envelope is in.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.FaceRecRecordResponse;

public class GetFaceRecRecordRestResponse extends RestResponseBase {

public FaceRecRecordResponse response;

    public FaceRecRecordResponse getResponse() {
        return response;
    }

    public void setResponse(FaceRecRecordResponse response) {
        this.response = response;
    }

}

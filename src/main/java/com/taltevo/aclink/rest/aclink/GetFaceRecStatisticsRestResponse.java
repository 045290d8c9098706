/*
 * Reply envelope for face-recognition statistics, wrapping a FaceRecStaticResponse imported from
 * com.taltevo.rest.aclink rather than from this package.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.aclink.FaceRecStaticResponse;

public class GetFaceRecStatisticsRestResponse extends RestResponseBase {

public FaceRecStaticResponse response;

    public FaceRecStaticResponse getResponse() {
        return response;
    }

    public void setResponse(FaceRecStaticResponse response) {
        this.response = response;
    }

}

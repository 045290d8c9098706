/*
 * Reply envelope for GetPhotoSyncResultRequest, pairing the RestResponseBase fields with a
 * GetPhotoSyncResultResponse that holds the two sync status bytes.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetPhotoSyncResultRestResponse extends RestResponseBase {

public GetPhotoSyncResultResponse response;

    public GetPhotoSyncResultResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoSyncResultResponse response) {
        this.response = response;
    }

}

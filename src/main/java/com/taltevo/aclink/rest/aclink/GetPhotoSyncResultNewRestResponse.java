package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetPhotoSyncResultNewRestResponse extends RestResponseBase {

/**
 * Declared as GetPhotoSyncResultResponse, so listPhoto and errorMsg from the New response are not
 * parsed.
 */
public GetPhotoSyncResultResponse response;

    public GetPhotoSyncResultResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoSyncResultResponse response) {
        this.response = response;
    }

}

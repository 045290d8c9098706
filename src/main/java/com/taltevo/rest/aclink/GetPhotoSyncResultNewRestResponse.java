package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.aclink.rest.aclink.GetPhotoSyncResultResponse;

/**
 * The class name says New, but response holds GetPhotoSyncResultResponse, not
 * GetPhotoSyncResultNewResponse.
 */
public class GetPhotoSyncResultNewRestResponse extends RestResponseBase {
    
    public GetPhotoSyncResultResponse response;

    public GetPhotoSyncResultResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoSyncResultResponse response) {
        this.response = response;
    }

    
}

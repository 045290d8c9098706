package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

/**
 * Holds the sync result, the photo list, the upload help text and the error message.
 */
public class GetPhotoSyncResultNewRestResponse extends RestResponseBase {
    
    public GetPhotoSyncResultNewResponse response;

    public GetPhotoSyncResultNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoSyncResultNewResponse response) {
        this.response = response;
    }

    
}

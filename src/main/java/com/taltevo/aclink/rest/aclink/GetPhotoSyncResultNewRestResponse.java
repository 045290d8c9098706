package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetPhotoSyncResultNewRestResponse extends RestResponseBase {

/**
 * Holds the sync result, the photo list, the upload help text and the error message.
 */
public GetPhotoSyncResultNewResponse response;

    public GetPhotoSyncResultNewResponse getResponse() {
        return response;
    }

    public void setResponse(GetPhotoSyncResultNewResponse response) {
        this.response = response;
    }

}

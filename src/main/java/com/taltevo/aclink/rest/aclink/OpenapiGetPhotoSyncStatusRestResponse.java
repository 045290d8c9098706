/*
 * Response envelope whose payload is a PhotoStatusResponse, which holds a user's phone, name and
 * photo statuses. The payload is null until set.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class OpenapiGetPhotoSyncStatusRestResponse extends RestResponseBase {
    public  PhotoStatusResponse response;

    public PhotoStatusResponse getResponse() {
        return response;
    }

    public void setResponse(PhotoStatusResponse response) {
        this.response = response;
    }
}

/*
 * Upload reply: the common fields of RestResponseBase plus the uploaded resource, which Gson fills
 * from the JSON member named response.
 */
package com.taltevo.android.volley.vendor.response;

import com.taltevo.android.volley.vendor.storage.UploadedUri;
import com.taltevo.rest.RestResponseBase;

public class UploadRestResponse extends RestResponseBase {
    private UploadedUri response;

    public UploadedUri getResponse() {
        return response;
    }

    public void setResponse(UploadedUri response) {
        this.response = response;
    }
}

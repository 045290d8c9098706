/*
 * Puts a ListCurrentVideoResponse payload into the common RestResponseBase envelope through the
 * single response field.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class ListCurrentVideoRestResponse extends RestResponseBase {

    public ListCurrentVideoResponse response;

    public ListCurrentVideoResponse getResponse() {
        return response;
    }

    public void setResponse(ListCurrentVideoResponse response) {
        this.response = response;
    }

}

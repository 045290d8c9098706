/*
 * Wraps a DownloadTaskInfoResponse as the response payload of a RestResponseBase subclass, exposed
 * through a getter and setter.
 */
package com.taltevo.rest.energy;

import com.taltevo.rest.RestResponseBase;

public class DownloadTaskInfoRestResponse extends RestResponseBase {
    public DownloadTaskInfoResponse response;

    public DownloadTaskInfoResponse getResponse() {
        return response;
    }

    public void setResponse(DownloadTaskInfoResponse response) {
        this.response = response;
    }
}

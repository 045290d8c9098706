/*
 * Returns an AppDoorOpenStaticResponse as the response payload on top of the shared
 * RestResponseBase envelope; it stays null until set.
 */
package com.taltevo.rest.aclink;

import com.taltevo.rest.RestResponseBase;

public class GetDoorOpenStatisticsRestResponse extends RestResponseBase {
    public AppDoorOpenStaticResponse response;

    public AppDoorOpenStaticResponse getResponse() {
        return response;
    }

    public void setResponse(AppDoorOpenStaticResponse response) {
        this.response = response;
    }

}

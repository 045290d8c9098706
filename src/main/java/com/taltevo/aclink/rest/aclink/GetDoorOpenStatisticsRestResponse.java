/*
 * Reply envelope for door-open statistics, pairing the RestResponseBase fields with an
 * AppDoorOpenStaticResponse payload that stays null until set.
 */
package com.taltevo.aclink.rest.aclink;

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

/*
 * Wraps a ListPunchStatusItemDetailResponse, whose details list holds PunchStatusItemDetailDTO
 * entries, in the RestResponseBase envelope through one response field.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchStatusItemDetailResponse.
 */
public class PunchListItemDetailsOfAPunchStatusRestResponse extends RestResponseBase {
    public ListPunchStatusItemDetailResponse response;

    public ListPunchStatusItemDetailResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchStatusItemDetailResponse response) {
        this.response = response;
    }
}

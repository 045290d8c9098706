/*
 * Carries a ListPunchSupportiveAddressCommandResponse, with its geo point and Wi-Fi lists, as the
 * payload of the RestResponseBase envelope.
 */
package com.taltevo.rest.techpark.punch;

import com.taltevo.rest.RestResponseBase;

/**
 * REST envelope whose payload is ListPunchSupportiveAddressCommandResponse.
 */
public class PunchListPunchSupportiveAddressRestResponse extends RestResponseBase {
    public ListPunchSupportiveAddressCommandResponse response;

    public ListPunchSupportiveAddressCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListPunchSupportiveAddressCommandResponse response) {
        this.response = response;
    }
}

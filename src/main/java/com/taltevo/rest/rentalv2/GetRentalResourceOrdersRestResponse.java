/*
 * Puts the admin package's GetRentalResourceOrdersResponse into the RestResponseBase envelope.
 * Besides the inherited base fields, it only holds and exposes that payload.
 */
package com.taltevo.rest.rentalv2;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.admin.GetRentalResourceOrdersResponse;

public class GetRentalResourceOrdersRestResponse extends RestResponseBase {

    public GetRentalResourceOrdersResponse response;

    public GetRentalResourceOrdersRestResponse() {
    }

    public GetRentalResourceOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(GetRentalResourceOrdersResponse response) {
        this.response = response;
    }
}

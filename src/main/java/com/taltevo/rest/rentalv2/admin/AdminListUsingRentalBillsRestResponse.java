/*
 * Reuses ListRentalBillsCommandResponse from the parent rentalv2 package as the payload of an
 * admin REST response, so this endpoint returns the same bill list shape inside the shared
 * envelope.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.rentalv2.ListRentalBillsCommandResponse;

public class AdminListUsingRentalBillsRestResponse extends RestResponseBase{
    public ListRentalBillsCommandResponse response;

    public ListRentalBillsCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListRentalBillsCommandResponse response) {
        this.response = response;
    }
}

/*
 * Wraps a ListOrgIdByOrdersResponse, whose payload is a list of rental organization records, in
 * the shared REST response envelope.
 */
package com.taltevo.rest.rentalv2.admin;

import com.taltevo.rest.RestResponseBase;

public class AdminListOrgIdByOrdersRestResponse extends RestResponseBase {

    public ListOrgIdByOrdersResponse response;

    public ListOrgIdByOrdersResponse getResponse() {
        return response;
    }

    public void setResponse(ListOrgIdByOrdersResponse response) {
        this.response = response;
    }
}

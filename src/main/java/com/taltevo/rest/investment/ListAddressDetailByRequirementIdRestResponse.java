/*
 * Extends RestResponseBase with a ListAddressDetailByRequirementIdResponse payload; the payload,
 * and so its address list, is null until set.
 */
package com.taltevo.rest.investment;

import com.taltevo.rest.RestResponseBase;

public class ListAddressDetailByRequirementIdRestResponse extends RestResponseBase {

    public ListAddressDetailByRequirementIdResponse response;

    public ListAddressDetailByRequirementIdResponse getResponse() {
        return response;
    }

    public void setResponse(ListAddressDetailByRequirementIdResponse response) {
        this.response = response;
    }
}

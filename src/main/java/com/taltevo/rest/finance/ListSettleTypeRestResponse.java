/*
 * Wraps a ListSettleTypeResponse as the payload of a REST reply, on top of the members inherited
 * from RestResponseBase.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class ListSettleTypeRestResponse extends RestResponseBase {

    public ListSettleTypeResponse response;

    public ListSettleTypeResponse getResponse() {
        return response;
    }

    public void setResponse(ListSettleTypeResponse response) {
        this.response = response;
    }

}

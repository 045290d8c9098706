/*
 * Extends RestResponseBase with one payload field holding a delivery-records list response,
 * exposed through a getter and setter.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.rest.RestResponseBase;

public class EliveListDeliveryRecordsRestResponse extends RestResponseBase {
    public DingzhiEliveListDeliveryRecordsResponse response;

    public DingzhiEliveListDeliveryRecordsResponse getResponse() {
        return response;
    }

    public void setResponse(DingzhiEliveListDeliveryRecordsResponse response) {
        this.response = response;
    }
}

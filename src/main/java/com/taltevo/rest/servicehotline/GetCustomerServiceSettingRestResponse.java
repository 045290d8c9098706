/*
 * Wraps a GetCustomerServiceSettingResponse as the payload of a RestResponseBase reply, held in a
 * public field with a getter and setter.
 */
package com.taltevo.rest.servicehotline;

import com.taltevo.rest.RestResponseBase;

public class GetCustomerServiceSettingRestResponse extends RestResponseBase {
    public GetCustomerServiceSettingResponse response;

    public GetCustomerServiceSettingResponse getResponse() {
        return response;
    }

    public void setResponse(GetCustomerServiceSettingResponse response) {
        this.response = response;
    }
}

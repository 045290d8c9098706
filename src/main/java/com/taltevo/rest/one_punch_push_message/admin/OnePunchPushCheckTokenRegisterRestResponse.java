/*
 * REST response wrapper that adds a single Boolean payload to RestResponseBase; because it is
 * boxed, the payload can be null as well as true or false.
 */
package com.taltevo.rest.one_punch_push_message.admin;

import com.taltevo.rest.RestResponseBase;

public class OnePunchPushCheckTokenRegisterRestResponse extends RestResponseBase {

    public Boolean response;

    public OnePunchPushCheckTokenRegisterRestResponse(){

    }

    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}

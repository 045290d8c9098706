/*
 * Extends RestResponseBase with a Boolean payload, so besides true and false the response can hold
 * null until it is set.
 */
package com.taltevo.rest.contract.contract;

import com.taltevo.rest.RestResponseBase;

public class CheckAdminRestResponse extends RestResponseBase {

    public Boolean response;


    public CheckAdminRestResponse(){
    }


    public Boolean getResponse() {
        return response;
    }

    public void setResponse(Boolean response) {
        this.response = response;
    }
}

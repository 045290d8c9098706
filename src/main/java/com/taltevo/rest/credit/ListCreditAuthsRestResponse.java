/*
 * Adds a typed ListCreditAuthCommandResponse payload, held in the response field, to the members
 * inherited from RestResponseBase.
 */
package com.taltevo.rest.credit;

import com.taltevo.rest.RestResponseBase;

public class ListCreditAuthsRestResponse extends RestResponseBase {
    public ListCreditAuthCommandResponse response;


    public ListCreditAuthsRestResponse() {
    }

    public ListCreditAuthCommandResponse getResponse() {
        return response;
    }

    public void setResponse(ListCreditAuthCommandResponse response) {
        this.response = response;
    }
}

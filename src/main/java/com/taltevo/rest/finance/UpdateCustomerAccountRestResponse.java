/*
 * Returns the updated CustomerAccountDTO as the payload of the inherited base response, through
 * the public field or its accessors.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class UpdateCustomerAccountRestResponse extends RestResponseBase{
    public CustomerAccountDTO response;

    public CustomerAccountDTO getResponse() {
        return response;
    }

    public void setResponse(CustomerAccountDTO response) {
        this.response = response;
    }
}

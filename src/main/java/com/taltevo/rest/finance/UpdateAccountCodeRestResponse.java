/*
 * Wraps an updated AccountCodeDTO as the payload of the inherited base response, readable through
 * the public field or its accessors.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class UpdateAccountCodeRestResponse extends RestResponseBase {
    
    public AccountCodeDTO response;

    public UpdateAccountCodeRestResponse() {
    }

    public AccountCodeDTO getResponse() {
        return response;
    }

    public void setResponse(AccountCodeDTO response) {
        this.response = response;
    }

}

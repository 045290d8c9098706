/*
 * Response envelope for deleting an account code, adding an AccountCodeDTO payload in the public
 * response field to RestResponseBase.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class DeleteAccountCodeRestResponse extends RestResponseBase {

    public AccountCodeDTO response;

    public DeleteAccountCodeRestResponse() {
    }

    public AccountCodeDTO getResponse() {
        return response;
    }

    public void setResponse(AccountCodeDTO response) {
        this.response = response;
    }
}

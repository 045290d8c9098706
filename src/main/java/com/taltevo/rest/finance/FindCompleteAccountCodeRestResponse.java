/*
 * Wraps one AccountCodeDTO as the response field of a RestResponseBase reply.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class FindCompleteAccountCodeRestResponse extends RestResponseBase {
    public AccountCodeDTO response;

    public AccountCodeDTO getResponse() {
        return response;
    }

    public void setResponse(AccountCodeDTO response) {
        this.response = response;
    }
}

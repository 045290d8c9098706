/*
 * Wraps one FinanceTaskDTO as the response field of a RestResponseBase reply.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

public class FindTaskByIdRestResponse extends RestResponseBase {
    public FinanceTaskDTO response;

    public FinanceTaskDTO getResponse() {
        return response;
    }

    public void setResponse(FinanceTaskDTO response) {
        this.response = response;
    }
}

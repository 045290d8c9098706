/*
 * Response that adds one FinanceTaskDTO payload to what RestResponseBase holds. The payload is
 * exposed through a plain getter and setter.
 */
package com.taltevo.rest.finance;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response: 接收同步财务凭证任务 {@link com.taltevo.rest.finance.FinanceTaskDTO}</li>
 * </ul>
 */
 public class SyncFinanceVouchersRestResponse  extends RestResponseBase {
    public FinanceTaskDTO response;

    public FinanceTaskDTO getResponse() {
        return response;
    }

    public void setResponse(FinanceTaskDTO response) {
        this.response = response;
    }
}

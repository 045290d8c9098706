/*
 * Extends RestResponseBase with one payload field holding a fix-record period DTO, exposed through
 * a getter and setter.
 */
package com.taltevo.rest.dingzhi.elive;

import com.taltevo.rest.RestResponseBase;

public class EliveListFixRecordPeriodsRestResponse extends RestResponseBase {
    public DingzhiEliveExpressFixRecordPeriodDTO response;

    public DingzhiEliveExpressFixRecordPeriodDTO getResponse() {
        return response;
    }

    public void setResponse(DingzhiEliveExpressFixRecordPeriodDTO response) {
        this.response = response;
    }
}

/*
 * Wraps a ListContractEarlyWarningResponse as the payload of a report-form REST reply, so the
 * early-warning list, paging anchor and expired count travel inside RestResponseBase.
 */
package com.taltevo.rest.contract.reportForm;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.contract.statistic.ListContractEarlyWarningResponse;

/**
 * 合同预警内容
 * {@link com.taltevo.rest.contract.statistic.ListContractEarlyWarningResponse}
 */
public class ReportFormContractStaticsEarlyWarningRestResponse extends RestResponseBase {
    /**
     * Stays null until set, so a reply built without calling setResponse carries no warning data.
     */
    public ListContractEarlyWarningResponse response;

    public ListContractEarlyWarningResponse getResponse() {
        return response;
    }

    public void setResponse(ListContractEarlyWarningResponse response) {
        this.response = response;
    }

}

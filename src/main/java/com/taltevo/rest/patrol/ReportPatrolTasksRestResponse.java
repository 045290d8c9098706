/*
 * Extends RestResponseBase with one field, response, which carries the PatrolReportTaskResponse
 * payload through a plain getter and setter.
 */
package com.taltevo.rest.patrol;

import com.taltevo.rest.RestResponseBase;

public class ReportPatrolTasksRestResponse extends RestResponseBase {

    public PatrolReportTaskResponse response;

    public PatrolReportTaskResponse getResponse() {
        return response;
    }

    public void setResponse(PatrolReportTaskResponse response) {
        this.response = response;
    }
}

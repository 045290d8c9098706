package com.taltevo.rest.generaltask;

import com.taltevo.rest.RestResponseBase;

/**
 * Reply envelope of the count general tasks group by deadline request.
 */
public class CountGeneralTasksGroupByDeadlineRestResponse extends RestResponseBase {
    /**
     * Wraps the map in CountGeneralTasksGroupByDeadlineResponse rather than holding it directly;
     * null until set.
     */
    public CountGeneralTasksGroupByDeadlineResponse response;

    public CountGeneralTasksGroupByDeadlineResponse getResponse() {
        return response;
    }

    public void setResponse(CountGeneralTasksGroupByDeadlineResponse response) {
        this.response = response;
    }
}

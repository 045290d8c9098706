package com.taltevo.rest.generaltask;

import java.util.Map;

/**
 * Reply of the count general tasks group by deadline request.
 */
public class CountGeneralTasksGroupByDeadlineResponse {
    /**
     * Byte keys allow at most 256 groups, and get returns null, not 0, for a missing key.
     */
    public Map<Byte,Long> groupingResult;

    public Map<Byte,Long> getGroupingResult() {
        return groupingResult;
    }

    public void setGroupingResult(Map<Byte,Long> groupingResult) {
        this.groupingResult = groupingResult;
    }
}

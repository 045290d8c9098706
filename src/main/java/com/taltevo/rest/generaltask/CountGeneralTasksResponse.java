package com.taltevo.rest.generaltask;

/**
 * Reply of the count general tasks request.
 */
public class CountGeneralTasksResponse {
    /**
     * Boxed Long, so an unset total is null rather than 0.
     */
    public Long totalTask;

    public Long getTotalTask() {
        return totalTask;
    }

    public void setTotalTask(Long totalTask) {
        this.totalTask = totalTask;
    }
}

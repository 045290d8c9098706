/*
 * One page of general tasks: the task list, the anchor for the following page, a
 * GeneralTaskFilterDTO and a total count.
 */
package com.taltevo.rest.generaltask;

import java.util.List;

/**
 * Reply of the list general tasks request.
 */
public class ListGeneralTasksResponse {
    public List<GeneralTaskDTO> tasks;
    /**
     * Same Long type as pageAnchor in ListGeneralTasksCommand; boxed, so it can be null.
     */
    public Long nextPageAnchor;
    public GeneralTaskFilterDTO filter;
    /**
     * Set separately from tasks, so nothing here keeps it equal to tasks.size() or checks either
     * value.
     */
    public Integer totalNum;

    public List<GeneralTaskDTO> getTasks() {
        return tasks;
    }

    public void setTasks(List<GeneralTaskDTO> tasks) {
        this.tasks = tasks;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public GeneralTaskFilterDTO getFilter() {
        return filter;
    }

    public void setFilter(GeneralTaskFilterDTO filter) {
        this.filter = filter;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}

/*
 * One page of tasks for a sync, with the anchor for the next page and a total count.
 */
package com.taltevo.rest.energy;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class SyncOnlineDataResponse {

    /**
     * ItemType names TaskDTO as the element class, which erasure removes from the List type at
     * runtime.
     */
    @ItemType(TaskDTO.class)
    public List<TaskDTO> tasks;

    /**
     * The count is an Integer here, while the meter and reading-log search responses use Long.
     */
    public Integer totalNum;

    public Long nextPageAnchor;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public List<TaskDTO> getTasks() {
        return tasks;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public void setTasks(List<TaskDTO> tasks) {
        this.tasks = tasks;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

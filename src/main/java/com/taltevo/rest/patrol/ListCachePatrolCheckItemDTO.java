/*
 * Groups a list of CachePatrolCheckItemDTO entries with a task ID and a point ID, using public
 * fields with plain getters and setters. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListCachePatrolCheckItemDTO {
    /**
     * setItems stores the given list itself, so null stays null rather than becoming an empty
     * list.
     */
    public List<CachePatrolCheckItemDTO> items;
    public Long taskId;
    public Long pointId;

    public List<CachePatrolCheckItemDTO> getItems() {
        return items;
    }

    public Long getPointId() {
        return pointId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setItems(List<CachePatrolCheckItemDTO> items) {
        this.items = items;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String toString(){
        return StringHelper.toJsonString(this);
    }
}

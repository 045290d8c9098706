/*
 * Names the patrol tasks to give back by ID, within a namespace, using public fields with plain
 * getters and setters.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GiveBackPatrolTasksCommand {
    /**
     * The setter keeps the caller's list itself, null included, rather than a copy.
     */
    public List<Long> taskIds;
    public Integer namespaceId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public List<Long> getTaskIds() {
        return taskIds;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTaskIds(List<Long> taskIds) {
        this.taskIds = taskIds;
    }
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}

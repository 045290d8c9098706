/*
 * Identifies one patrol point to look up by namespace, task ID and point ID. The three fields are
 * public and boxed, with plain getters and setters, so each can be null until it is set.
 */
package com.taltevo.rest.patrol;

import com.taltevo.util.StringHelper;

public class FindPatrolPointCommand {
    public Integer namespaceId;
    public Long taskId;
    public Long pointId;
    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPointId() {
        return pointId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPointId(Long pointId) {
        this.pointId = pointId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    /**
     * Delegates to StringHelper.toJsonString for its text.
     */
    public String toString(){
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds a namespace id and a task id in public fields with accessors; unlike the search commands
 * it marks neither field @NotNull and keeps Object's default toString.
 */
package com.taltevo.rest.patrol;

public class StartExecuteTaskCommand {

    public Integer          namespaceId;

    public Long            taskId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}

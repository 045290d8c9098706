/*
 * Holds a task description and a byte task status for creating an organization task.
 */
package com.taltevo.rest.organization;

/**
 * Parameters of the create organization task request.
 */
public class CreateOrganizationTaskCommand {
    public String description;
    /**
     * Raw Byte with no enum in this class; it is null when the request omits it.
     */
    public Byte taskStatus;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Byte getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(Byte taskStatus) {
        this.taskStatus = taskStatus;
    }
}

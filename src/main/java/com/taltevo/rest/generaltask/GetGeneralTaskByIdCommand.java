package com.taltevo.rest.generaltask;

/**
 * Parameters of the get general task by id request.
 */
public class GetGeneralTaskByIdCommand {
    /**
     * Boxed, so a missing taskId arrives as null, not 0.
     */
    public Long taskId;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}

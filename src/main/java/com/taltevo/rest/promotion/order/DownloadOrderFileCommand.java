/*
 * Request body carrying only the nullable id of the task whose order file is downloaded.
 */
package com.taltevo.rest.promotion.order;

public class DownloadOrderFileCommand {
    public Long taskId;

    public DownloadOrderFileCommand() {
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }
}

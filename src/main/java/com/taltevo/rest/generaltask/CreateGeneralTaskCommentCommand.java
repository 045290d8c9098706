/*
 * Holds a comment to add to a general task: the task id, the text content and a list of images.
 * The matching reply envelope returns a GeneralTaskOperationRecordDTO. Fields are public and null
 * until set.
 */
package com.taltevo.rest.generaltask;

import java.util.List;

/**
 * Parameters of the create general task comment request.
 */
public class CreateGeneralTaskCommentCommand {
    public Long taskId;
    public String content;
    public List<GeneralTaskImageValue> images;

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<GeneralTaskImageValue> getImages() {
        return images;
    }

    public void setImages(List<GeneralTaskImageValue> images) {
        this.images = images;
    }
}

/*
 * Request bean that names one attachment by its own id together with the id of the activity
 * holding it; both are boxed Long values that stay null until set.
 */
package com.taltevo.rest.activity;

/**
 * Parameters of the download activity attachment request.
 */
public class DownloadActivityAttachmentCommand {
    public Long activityId;
    public Long attachmentId;

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getAttachmentId() {
        return attachmentId;
    }

    public void setAttachmentId(Long attachmentId) {
        this.attachmentId = attachmentId;
    }
}

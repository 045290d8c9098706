/*
 * One file attached to an activity: its display name, a content URL, a file size, the owning
 * activity's id and the attachment's own id, each a public field with a plain getter and setter.
 */
package com.taltevo.rest.activity;

/**
 * Data of a activity attachment.
 */
public class ActivityAttachmentDTO {
    public String name;
    public String contentUrl;
    /**
     * A boxed Integer, so it is null when not given and cannot hold a value past
     * Integer.MAX_VALUE.
     */
    public Integer fileSize;
    public Long activityId;
    public Long id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public Integer getFileSize() {
        return fileSize;
    }

    public void setFileSize(Integer fileSize) {
        this.fileSize = fileSize;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

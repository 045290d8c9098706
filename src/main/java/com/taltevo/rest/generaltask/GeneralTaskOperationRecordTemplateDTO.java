/*
 * Holds one text for each kind of task change: a deadline added, deleted or updated; an image or
 * file added or deleted; content, process user or title updated; and carbon-copy users added or
 * removed. Each is a plain public String with a getter and setter. toString passes the object to
 * StringHelper.toJsonString. This class neither fills nor formats the texts, so any placeholders
 * inside them pass through unchanged.
 */
package com.taltevo.rest.generaltask;

import com.taltevo.util.StringHelper;

/**
 * No constructor is declared, so every text starts null, and a consumer must handle a missing text
 * for any change kind.
 */
public class GeneralTaskOperationRecordTemplateDTO {
    public String deadlineAdded;
    public String deadlineDeleted;
    public String deadlineUpdated;
    public String imageAdded;
    public String imageDeleted;
    public String contentUpdated;
    public String fileAdded;
    public String fileDeleted;
    public String processUserUpdated;
    public String ccAdded;
    public String ccRemoved;

    /**
     * titleUpdated sits apart from the other eleven texts but is handled the same way by its
     * getter and setter.
     */
    public String titleUpdated;

    /**
     * The accessors are ordered alphabetically, not by field, and only read or write the matching
     * field.
     */
    public String getCcAdded() {
        return ccAdded;
    }

    public String getCcRemoved() {
        return ccRemoved;
    }

    public String getContentUpdated() {
        return contentUpdated;
    }

    public String getDeadlineAdded() {
        return deadlineAdded;
    }

    public String getDeadlineDeleted() {
        return deadlineDeleted;
    }

    public String getDeadlineUpdated() {
        return deadlineUpdated;
    }

    public String getFileAdded() {
        return fileAdded;
    }

    public String getFileDeleted() {
        return fileDeleted;
    }

    public String getImageAdded() {
        return imageAdded;
    }

    public String getImageDeleted() {
        return imageDeleted;
    }

    public String getProcessUserUpdated() {
        return processUserUpdated;
    }

    public String getTitleUpdated() {
        return titleUpdated;
    }

    public void setCcAdded(String ccAdded) {
        this.ccAdded = ccAdded;
    }

    public void setCcRemoved(String ccRemoved) {
        this.ccRemoved = ccRemoved;
    }

    public void setContentUpdated(String contentUpdated) {
        this.contentUpdated = contentUpdated;
    }

    public void setDeadlineAdded(String deadlineAdded) {
        this.deadlineAdded = deadlineAdded;
    }

    public void setDeadlineDeleted(String deadlineDeleted) {
        this.deadlineDeleted = deadlineDeleted;
    }

    public void setDeadlineUpdated(String deadlineUpdated) {
        this.deadlineUpdated = deadlineUpdated;
    }

    public void setFileAdded(String fileAdded) {
        this.fileAdded = fileAdded;
    }

    public void setFileDeleted(String fileDeleted) {
        this.fileDeleted = fileDeleted;
    }

    public void setImageAdded(String imageAdded) {
        this.imageAdded = imageAdded;
    }

    public void setImageDeleted(String imageDeleted) {
        this.imageDeleted = imageDeleted;
    }

    public void setProcessUserUpdated(String processUserUpdated) {
        this.processUserUpdated = processUserUpdated;
    }

    public void setTitleUpdated(String titleUpdated) {
        this.titleUpdated = titleUpdated;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

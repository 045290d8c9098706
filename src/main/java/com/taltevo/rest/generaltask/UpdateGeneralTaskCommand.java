/*
 * Gathers new values for one general task picked by id: title, text, a single process user, a
 * deadline, carbon copy users, and image and file lists. Users reuse GeneralTaskUserDTO, and
 * attachments reuse the same value types as GeneralTaskOperationRecordDTO.
 */
package com.taltevo.rest.generaltask;

import java.util.List;

/**
 * Parameters of the update general task request.
 */
public class UpdateGeneralTaskCommand {
    public Long id;
    public String title;
    public String content;
    public GeneralTaskUserDTO processUser;
    /**
     * A plain Long rather than a Timestamp like the create times in the record DTOs; nothing in
     * this class fixes its unit.
     */
    public Long deadline;
    /**
     * The setter keeps the caller's list reference rather than a copy, so changing that list later
     * also changes this command, and the same holds for images and files.
     */
    public List<GeneralTaskUserDTO> carbonCopyUsers;
    public List<GeneralTaskImageValue> images;
    public List<GeneralTaskFileValue> files;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public GeneralTaskUserDTO getProcessUser() {
        return processUser;
    }

    public void setProcessUser(GeneralTaskUserDTO processUser) {
        this.processUser = processUser;
    }

    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public List<GeneralTaskUserDTO> getCarbonCopyUsers() {
        return carbonCopyUsers;
    }

    public void setCarbonCopyUsers(List<GeneralTaskUserDTO> carbonCopyUsers) {
        this.carbonCopyUsers = carbonCopyUsers;
    }

    public List<GeneralTaskImageValue> getImages() {
        return images;
    }

    public void setImages(List<GeneralTaskImageValue> images) {
        this.images = images;
    }

    public List<GeneralTaskFileValue> getFiles() {
        return files;
    }

    public void setFiles(List<GeneralTaskFileValue> files) {
        this.files = files;
    }
}

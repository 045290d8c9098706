/*
 * Carries everything needed to create a general task: title and content, one process user, a
 * deadline, carbon copy users, image and file attachments, and namespace, organization, parent and
 * module keys. Fields are public and boxed, start as null, and are read and written through plain
 * accessors with no validation. The list fields keep the caller's list objects as given, so edits
 * made after setting them show through the getters.
 */
package com.taltevo.rest.generaltask;

import java.util.List;

/**
 * Parameters of the create general task request.
 */
public class CreateGeneralTaskCommand {
    public String title;
    public String content;
    /**
     * A single process user slot, whereas carbonCopyUsers below is a list of the same
     * GeneralTaskUserDTO type.
     */
    public GeneralTaskUserDTO processUser;
    /**
     * deadline is a boxed Long, so leaving it unset yields null rather than 0; its unit is not
     * defined in this class.
     */
    public Long deadline;
    public List<GeneralTaskUserDTO> carbonCopyUsers;
    public List<GeneralTaskImageValue> images;
    /**
     * Files use GeneralTaskFileValue, whose size is a Long, unlike the Integer size of the general
     * form file item.
     */
    public List<GeneralTaskFileValue> files;
    public Integer namespaceId;
    public Long organizationId;
    /**
     * parentId is a Long left null when not set; nothing here checks it against other task ids.
     */
    public Long parentId;
    public Long moduleId;
    public String moduleType;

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

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }
}

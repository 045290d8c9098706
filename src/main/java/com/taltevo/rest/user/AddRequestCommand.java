/*
 * Bundles the inputs for adding a request: a JSON string body, a template type, an owner given as
 * a type string plus an id, several numeric ids and a list of attachments. Nothing here validates
 * the fields, so any of them may arrive null.
 */
package com.taltevo.rest.user;

import java.util.List;

/**
 * Parameters of the add request request.
 */
public class AddRequestCommand {
    /**
     * Raw JSON text that this class neither parses nor checks.
     */
    public String requestJson;
    public String templateType;
    /**
     * ownerType and ownerId travel together to name the owner, and this class does not check one
     * against the other.
     */
    public String ownerType;
    public Long ownerId;
    /**
     * Numeric and held as a Long, unlike templateType, which is a string.
     */
    public Long type;
    public Long categoryId;
    public Long creatorOrganizationId;
    public Long serviceAllianceId;
    /**
     * setAttachments keeps the caller's list by reference, so later changes to that list show up
     * here.
     */
    public List<RequestAttachmentsDTO> attachments;

    public String getRequestJson() {
        return requestJson;
    }

    public void setRequestJson(String requestJson) {
        this.requestJson = requestJson;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public Long getType() {
        return type;
    }

    public void setType(Long type) {
        this.type = type;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public Long getCreatorOrganizationId() {
        return creatorOrganizationId;
    }

    public void setCreatorOrganizationId(Long creatorOrganizationId) {
        this.creatorOrganizationId = creatorOrganizationId;
    }

    public Long getServiceAllianceId() {
        return serviceAllianceId;
    }

    public void setServiceAllianceId(Long serviceAllianceId) {
        this.serviceAllianceId = serviceAllianceId;
    }

    public List<RequestAttachmentsDTO> getAttachments() {
        return attachments;
    }

    public void setAttachments(List<RequestAttachmentsDTO> attachments) {
        this.attachments = attachments;
    }
}

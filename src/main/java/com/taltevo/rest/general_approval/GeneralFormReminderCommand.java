/*
 * Bundles six request parameters as public boxed fields with direct accessors. None is checked or
 * defaulted, so any that are omitted stay null.
 */
package com.taltevo.rest.general_approval;

/**
 * Parameters of the general form reminder request.
 */
public class GeneralFormReminderCommand {
    public Long sourceId;
    /**
     * An Integer, unlike the Long ids beside it; unboxing it while it is null throws
     * NullPointerException.
     */
    public Integer namespaceId;
    public Long currentOrganizationId;
    public Long ownerId;
    public String ownerType;
    /**
     * A plain String, not the GeneralFormSourceType enum; matching it to GENERAL_APPROVE needs
     * equals against that constant's getCode().
     */
    public String sourceType;

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public Long getCurrentOrganizationId() {
        return currentOrganizationId;
    }

    public void setCurrentOrganizationId(Long currentOrganizationId) {
        this.currentOrganizationId = currentOrganizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}

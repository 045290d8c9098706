/*
 * Carries the query keys for reading a general form value: a namespace and current organization,
 * plus id and type pairs for module, owner, source and target. The class only holds data, with no
 * validation or defaults, so every field stays null until set and callers must test for null
 * themselves. The fields are public, so they can be read or written directly as well as through
 * the accessors, which only read and write them.
 */
package com.taltevo.rest.general_approval;

/**
 * Parameters of the get general form val request.
 */
public class GetGeneralFormValCommand {
    /**
     * Boxed Integer rather than int, so an unset namespace reads as null instead of zero.
     */
    public Integer namespaceId;
    public Long currentOrganizationId;
    public Long moduleId;
    /**
     * moduleType pairs with moduleId above, but nothing here makes sure both or neither are set.
     */
    public String moduleType;
    public Long ownerId;
    public String ownerType;
    public String sourceType;
    public Long sourceId;
    /**
     * The target pair is declared id first, then type; each is read and written on its own.
     */
    public Long targetId;
    public String targetType;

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

    public Long getSourceId() {
        return sourceId;
    }

    public void setSourceId(Long sourceId) {
        this.sourceId = sourceId;
    }

    public Long getTargetId() {
        return targetId;
    }

    public void setTargetId(Long targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }
}

/*
 * Holds the lookup keys for fetching a form template by its source: namespace, owner id and type,
 * source id and type, plus an extra flow case id. All fields are public boxed types that start as
 * null, and the accessors only read or write them, with no checks.
 */
package com.taltevo.rest.general_approval;

/**
 * Parameters of the get template by source id request.
 */
public class GetTemplateBySourceIdCommand {
    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    public String sourceType;
    public Long sourceId;
    /**
     * The only field with no type partner; because it is a Long, leaving it unset gives null
     * rather than 0, so a reader can tell absent from zero.
     */
    public Long valuesOfFlowCaseId;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

    public Long getValuesOfFlowCaseId() {
        return valuesOfFlowCaseId;
    }

    public void setValuesOfFlowCaseId(Long valuesOfFlowCaseId) {
        this.valuesOfFlowCaseId = valuesOfFlowCaseId;
    }
}

/*
 * Describes one submitted request: its id, template type and flow case, when and by whom it was
 * created with the creator's mobile and organization, and the organization serving it. Entries of
 * this type fill the dtos list of SearchRequestInfoResponse.
 */
package com.taltevo.rest.yellowPage;

/**
 * Data of a request info.
 */
public class RequestInfoDTO {
    public Long id;
    /**
     * Same String form as templateType in ServiceAllianceDTO.
     */
    public String templateType;
    /**
     * Same Long type as flowCaseId in ListServiceAllianceProvidersCommand.
     */
    public Long flowCaseId;
    /**
     * Kept as a String, not a Date, so the millisecond adapters registered in StringHelper never
     * touch it; Gson stores a numeric JSON value as its text.
     */
    public String createTime;
    public String creatorName;
    public String creatorMobile;
    public String creatorOrganization;
    public String serviceOrganization;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreatorName() {
        return creatorName;
    }

    public void setCreatorName(String creatorName) {
        this.creatorName = creatorName;
    }

    public String getCreatorMobile() {
        return creatorMobile;
    }

    public void setCreatorMobile(String creatorMobile) {
        this.creatorMobile = creatorMobile;
    }

    public String getCreatorOrganization() {
        return creatorOrganization;
    }

    public void setCreatorOrganization(String creatorOrganization) {
        this.creatorOrganization = creatorOrganization;
    }

    public String getServiceOrganization() {
        return serviceOrganization;
    }

    public void setServiceOrganization(String serviceOrganization) {
        this.serviceOrganization = serviceOrganization;
    }
}

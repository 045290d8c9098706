/*
 * Request body for submitting a post-sale opportunity form. It names the form by formId, carries
 * the filled-in fields in formFields, and places the submission by app, module, namespace,
 * organization and community. moduleId, moduleType and formId carry javax.validation @NotNull, so
 * a Bean Validation pass over this object rejects a request that lacks any of them. Every other
 * field, including opportunityId, may be null.
 */
package com.taltevo.rest.opportunity;

import com.taltevo.discover.ItemType;
import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * @description: 售后商机表单提交入参
 **/
public class PostSaleOpportunityValueCommand {

    /** 列表项：appId */
    public Long appId;

    /** 列表项：moduleId */
    @NotNull
    public Long moduleId;

    /** 列表项：moduleType */
    @NotNull
    public String moduleType;

    /** 列表项：namespaceId */
    public Integer namespaceId;

    /** 列表项：organizationId */
    public Long organizationId;

    /** 列表项：communityId */
    public Long communityId;

    /** 列表项：businessData */
    public String businessData;

    /** 表单id */
    @NotNull
    public Long formId;

    /** 表单字段 */
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    /** 商机id */
    public Long opportunityId;


    public Long getAppId() {
        return appId;
    }

    public String getBusinessData() {
        return businessData;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOpportunityId() {
        return opportunityId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    /**
     * The setters do no checks. A null passed to setModuleId, setModuleType or setFormId is stored
     * and is caught only if the object is validated later.
     */
    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOpportunityId(Long opportunityId) {
        this.opportunityId = opportunityId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

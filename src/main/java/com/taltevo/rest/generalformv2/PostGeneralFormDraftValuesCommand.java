/*
 * Request body for saving draft values of a form. It names the module, an optional project and
 * organization, and the required form id. It can also carry an existing form value id, a flow
 * case, a business type and id, a route type byte and a business data string. The field values
 * arrive as a list of GeneralFormFieldDTO. Bean Validation requires moduleType, moduleId and
 * formId to be non-null, and every other field may be null. The accessors do no checks or copying,
 * and toString comes from StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

public class PostGeneralFormDraftValuesCommand {
    @NotNull
    public String moduleType;

    @NotNull
    public Long moduleId;

    public String projectType;

    public Long projectId;

    public Long organizationId;

    @NotNull
    public Long formId;

    /**
     * formValueId has no constraint, so a request may leave it out; this class does not decide
     * what a null id means.
     */
    public Long formValueId;

    public Long flowCaseId;

    public String businessType;
    public Long businessId;

    /**
     * formFields is neither required nor checked for emptiness, and setFormFields keeps the
     * caller's list reference.
     */
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    /**
     * formRouteType is a Byte wrapper: null when unset, otherwise any byte.
     */
    public Byte formRouteType;

    public String businessData;

    public String getBusinessData() {
        return businessData;
    }

    public Long getBusinessId() {
        return businessId;
    }

    public String getBusinessType() {
        return businessType;
    }

    public Long getFlowCaseId() {
        return flowCaseId;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public Long getFormId() {
        return formId;
    }

    public Byte getFormRouteType() {
        return formRouteType;
    }

    public Long getFormValueId() {
        return formValueId;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleType() {
        return moduleType;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getProjectId() {
        return projectId;
    }

    public String getProjectType() {
        return projectType;
    }

    public void setBusinessData(String businessData) {
        this.businessData = businessData;
    }

    public void setBusinessId(Long businessId) {
        this.businessId = businessId;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setFlowCaseId(Long flowCaseId) {
        this.flowCaseId = flowCaseId;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setFormRouteType(Byte formRouteType) {
        this.formRouteType = formRouteType;
    }

    public void setFormValueId(Long formValueId) {
        this.formValueId = formValueId;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleType(String moduleType) {
        this.moduleType = moduleType;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setProjectId(Long projectId) {
        this.projectId = projectId;
    }

    public void setProjectType(String projectType) {
        this.projectType = projectType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

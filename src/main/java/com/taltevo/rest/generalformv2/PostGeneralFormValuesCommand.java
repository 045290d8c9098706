/*
 * Request body for saving a form's values. It names the form by formId, carries the field
 * name/value pairs in formFields, and adds optional business binding, flow, project and route-type
 * details. Bean Validation rules are limited to three @NotNull fields, formId, moduleId and
 * moduleType. Everything else may arrive null, and no setter checks or normalises its input.
 * Fields are public, so direct assignment bypasses the setters with the same effect, and toString
 * renders through StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

import javax.validation.constraints.NotNull;

/**
 * <ul>
 *  <li>formId: 表单Id</li>
 *  <li>formFields: 表单字段名-表单字段值</li>
 *  <li>businessId: 绑定的业务id(如预约id)</li>
 *  <li>businessType: 绑定的业务类型(如预约类型)</li>
 *  <li>businessData: 业务的json数据</li>
 *  <li>flowCaseId: 保存表单信息时的流程id</li>
 *  <li>organizationId: 域空间id</li>
 *  <li>moduleId: 业务模块id(必传)</li>
 *  <li>moduleType: 业务模块类型(必传)</li>
 *  <li>projectId: 业务域空间id</li>
 *  <li>projectType: 域空间类型</li>
 *  <li>formValueId: 表单值Id</li>
 *  <li>formRouteType: PostGeneralFormRouteType-事件触发类型</li>
 * </ul>
 */
public class PostGeneralFormValuesCommand {

    /**
     * Bean Validation reports a violation when this is null, but only if the caller validates the
     * object; the plain setter accepts null.
     */
    @NotNull
    public Long formId;

    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;

    public Long businessId;
    public String businessType;
    /**
     * Kept as a raw String; no JSON parsing or checking happens in this class.
     */
    public String businessData;
    public Long flowCaseId;

    public Long organizationId;
    @NotNull
    public Long moduleId;
    @NotNull
    public String moduleType;
    public Long projectId;
    public String projectType;
    public Long formValueId;
    //表单触发事件
    public Byte formRouteType;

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

    /**
     * Stores the caller's list reference without copying, so later changes to that list are
     * visible through getFormFields.
     */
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

    /**
     * The output is whatever StringHelper.toJsonString produces for this object; no format is kept
     * here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

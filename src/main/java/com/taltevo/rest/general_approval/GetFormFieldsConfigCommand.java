/*
 * Carries three request parameters, a config id, a source type and a source id, as public fields
 * with pass-through accessors and no checks.
 */
package com.taltevo.rest.general_approval;

/**
 * Parameters of the get form fields config request.
 */
public class GetFormFieldsConfigCommand {
    public Long formFieldsConfigId;
    /**
     * A free String; GeneralFormSourceType.GENERAL_APPROVE.getCode() gives one known value, but
     * any text or null is accepted.
     */
    public String sourceType;
    public Long sourceId;

    public Long getFormFieldsConfigId() {
        return formFieldsConfigId;
    }

    public void setFormFieldsConfigId(Long formFieldsConfigId) {
        this.formFieldsConfigId = formFieldsConfigId;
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
}

/*
 * Carries six public fields with direct accessors. None of them is validated, so any field left
 * unset reads as null.
 */
package com.taltevo.rest.general_approval;

/**
 * Data of a general form fields config.
 */
public class GeneralFormFieldsConfigDTO {
    /**
     * Boxed Long that sits alongside formOriginId; nothing in this class keeps the two consistent
     * with each other.
     */
    public Long formVersion;
    public Long formOriginId;
    public Long moduleId;
    public String moduleType;
    public Long organizationId;
    /**
     * Read and written like the other fields; unboxing a null id into a long throws
     * NullPointerException.
     */
    public Long id;

    public Long getFormVersion() {
        return formVersion;
    }

    public void setFormVersion(Long formVersion) {
        this.formVersion = formVersion;
    }

    public Long getFormOriginId() {
        return formOriginId;
    }

    public void setFormOriginId(Long formOriginId) {
        this.formOriginId = formOriginId;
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

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}

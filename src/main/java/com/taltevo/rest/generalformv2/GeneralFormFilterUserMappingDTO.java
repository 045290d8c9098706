/*
 * Carries one mapping of an identity id to a field name and a field type, as public fields with
 * plain getters and setters and a toString that delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

public class GeneralFormFilterUserMappingDTO {
    public Long identityId;
    public String fieldName;
    public String fieldType;

    /**
     * No-argument constructor leaves all three fields null, so an instance can be built empty and
     * filled through the setters.
     */
    public GeneralFormFilterUserMappingDTO() {
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public Long getIdentityId() {
        return identityId;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public void setIdentityId(Long identityId) {
        this.identityId = identityId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

    public GeneralFormFilterUserMappingDTO(Long identityId, String fieldName, String fieldType) {
        this.identityId = identityId;
        this.fieldName = fieldName;
        this.fieldType = fieldType;
    }
}

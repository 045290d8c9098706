/*
 * Describes one field: its type, name, content type, description and display name, plus two byte
 * flags.
 */
package com.taltevo.rest.user;

/**
 * Data of a field.
 */
public class FieldDTO {
    /**
     * A plain string; FieldType.fromCode maps the codes STRING, NUMBER, DECIMAL and DATETIME to
     * constants and returns null for any other.
     */
    public String fieldType;
    public String fieldName;
    /**
     * A string rather than the FieldContentType enum; FieldContentType.fromCode converts codes
     * such as "VIDEO" and returns null for unknown ones.
     */
    public String fieldContentType;
    /**
     * A Byte flag, as requiredFlag also is, so each may be null or any byte value; this class
     * fixes no meaning for them.
     */
    public Byte dynamicFlag;
    public String fieldDesc;
    public String fieldDisplayName;
    public Byte requiredFlag;

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldContentType() {
        return fieldContentType;
    }

    public void setFieldContentType(String fieldContentType) {
        this.fieldContentType = fieldContentType;
    }

    public Byte getDynamicFlag() {
        return dynamicFlag;
    }

    public void setDynamicFlag(Byte dynamicFlag) {
        this.dynamicFlag = dynamicFlag;
    }

    public String getFieldDesc() {
        return fieldDesc;
    }

    public void setFieldDesc(String fieldDesc) {
        this.fieldDesc = fieldDesc;
    }

    public String getFieldDisplayName() {
        return fieldDisplayName;
    }

    public void setFieldDisplayName(String fieldDisplayName) {
        this.fieldDisplayName = fieldDisplayName;
    }

    public Byte getRequiredFlag() {
        return requiredFlag;
    }

    public void setRequiredFlag(Byte requiredFlag) {
        this.requiredFlag = requiredFlag;
    }
}

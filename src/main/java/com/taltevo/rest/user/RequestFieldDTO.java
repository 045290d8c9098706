/*
 * Describes one request field as a name, a value and a content type, all free strings.
 */
package com.taltevo.rest.user;

/**
 * Data of a request field.
 */
public class RequestFieldDTO {
    public String fieldName;
    public String fieldValue;
    /**
     * Kept beside the value as text; nothing here checks it against the value.
     */
    public String fieldContentType;

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldContentType() {
        return fieldContentType;
    }

    public void setFieldContentType(String fieldContentType) {
        this.fieldContentType = fieldContentType;
    }
}

/*
 * One name, type and value triple of a posted approval form. The value is held as a String
 * whatever the type, so callers must encode or parse it themselves. All three fields are public
 * and start null.
 */
package com.taltevo.rest.general_approval;

/**
 * Post approval form item.
 */
public class PostApprovalFormItem {
    public String fieldValue;
    public String fieldName;
    public String fieldType;

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public String getFieldName() {
        return fieldName;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }
}

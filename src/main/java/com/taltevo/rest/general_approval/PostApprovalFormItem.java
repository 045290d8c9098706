package com.taltevo.rest.general_approval;

/**
 * Post approval form item.
 */
public class PostApprovalFormItem {
    public String fieldValue;
    public String fieldName;
    public Byte fieldType;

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

    public Byte getFieldType() {
        return fieldType;
    }

    public void setFieldType(Byte fieldType) {
        this.fieldType = fieldType;
    }
}

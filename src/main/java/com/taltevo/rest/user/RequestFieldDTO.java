package com.taltevo.rest.user;

public class RequestFieldDTO {
    public String fieldName;
    public String fieldValue;
    public Byte fieldContentType;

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

    public Byte getFieldContentType() {
        return fieldContentType;
    }

    public void setFieldContentType(Byte fieldContentType) {
        this.fieldContentType = fieldContentType;
    }
}

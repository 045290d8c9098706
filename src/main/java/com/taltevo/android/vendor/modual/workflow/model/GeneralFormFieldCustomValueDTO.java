/*
 * Holds a form field's original value and a JSON string of extra data. ContractView fills one
 * through setters and turns it into JSON with GsonHelper, and that JSON becomes the custom field's
 * new value.
 */
package com.taltevo.android.vendor.modual.workflow.model;

public class GeneralFormFieldCustomValueDTO {

    public String fieldValue;
    public String customObject;

    public GeneralFormFieldCustomValueDTO(){

    }

    public String getCustomObject() {
        return customObject;
    }

    public String getFieldValue() {
        return fieldValue;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public GeneralFormFieldCustomValueDTO(String fieldValue, String customObject){
        this.fieldValue = fieldValue;
        this.customObject = customObject;
    }
}

/*
 * General form field with an added customObject string carried alongside the inherited field data.
 */
package com.taltevo.android.vendor.modual.workflow.model;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

public class GeneralCustomFormFieldDTO extends GeneralFormFieldDTO {
    public String customObject;

    public String getCustomObject() {
        return customObject;
    }

    public void setCustomObject(String customObject) {
        this.customObject = customObject;
    }
}

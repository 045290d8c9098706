/*
 * Holds one sub form's field list by reference; the accessors neither copy nor check it, so a null
 * list is stored and returned as is.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

/**
 * Data of a general form sub form value.
 */
public class GeneralFormSubFormValueDTO {
    public List<GeneralFormFieldDTO> formFields;

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }
}

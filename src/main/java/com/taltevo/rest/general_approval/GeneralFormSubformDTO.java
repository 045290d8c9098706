/*
 * Holds a single formFields list with by-reference accessors; it is not related to
 * GeneralFormSubFormValueDTO by inheritance, so neither type can stand in for the other.
 */
package com.taltevo.rest.general_approval;

import com.taltevo.rest.generalformv2.GeneralFormFieldDTO;

import java.util.List;

/**
 * Data of a general form subform.
 */
public class GeneralFormSubformDTO {
    public List<GeneralFormFieldDTO> formFields;

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }
}

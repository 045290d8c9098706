/*
 * Holds one subform entry of a general form as a description plus a list of GeneralFormFieldDTO,
 * so each entry reuses full field definitions rather than flat name and value items. The list is
 * stored by reference.
 */
package com.taltevo.rest.generalformv2;

import java.util.List;

/**
 * Post general form subform value item.
 */
public class PostGeneralFormSubformValueItem {
    public String description;
    public List<GeneralFormFieldDTO> formFields;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }
}

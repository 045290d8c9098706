/*
 * Holds the result of checking imported form data: a list of field DTOs alongside a list of error
 * message strings. Both lists start null and are stored and returned by reference, so callers must
 * allow for null before iterating.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormV2ImportCheckDTO {
    public List<GeneralFormFieldDTO> formFieldDTOS;
    public List<String> errors;

    public List<String> getErrors() {
        return errors;
    }

    public List<GeneralFormFieldDTO> getFormFieldDTOS() {
        return formFieldDTOS;
    }

    public void setErrors(List<String> errors) {
        this.errors = errors;
    }

    public void setFormFieldDTOS(List<GeneralFormFieldDTO> formFieldDTOS) {
        this.formFieldDTOS = formFieldDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Wraps a list of sub form values held by reference; the getter returns that same list, or null if
 * it was never set.
 */
package com.taltevo.rest.general_approval;

import java.util.List;

/**
 * General form sub form value.
 */
public class GeneralFormSubFormValue {
    public List<GeneralFormSubFormValueDTO> subForms;

    public List<GeneralFormSubFormValueDTO> getSubForms() {
        return subForms;
    }

    public void setSubForms(List<GeneralFormSubFormValueDTO> subForms) {
        this.subForms = subForms;
    }
}

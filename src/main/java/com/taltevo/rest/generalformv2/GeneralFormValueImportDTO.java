/*
 * Carries one imported form value: its id, an importStatus byte and the list of field DTOs. All
 * three start null; importStatus is a Byte wrapper, so a missing status reads as null rather than
 * 0, and formFields is passed through by reference.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormValueImportDTO {
    @ItemType(GeneralFormFieldDTO.class)
    public List<GeneralFormFieldDTO> formFields;
    public Long id;
    public Byte importStatus;

    public List<GeneralFormFieldDTO> getFormFields() {
        return formFields;
    }

    public Long getId() {
        return id;
    }

    public Byte getImportStatus() {
        return importStatus;
    }

    public void setFormFields(List<GeneralFormFieldDTO> formFields) {
        this.formFields = formFields;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImportStatus(Byte importStatus) {
        this.importStatus = importStatus;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds one exported custom field: its value as text plus a list of attached file items. Both
 * start null, and the list is stored and returned without copying, so callers should check it for
 * null before iterating.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.util.StringHelper;

import java.util.List;

public class GeneralFormValuesExportCustomFieldDTO {
    public String fieldValue;
    public List<PostGeneralFormFileValueItem> files;

    public String getFieldValue() {
        return fieldValue;
    }

    public List<PostGeneralFormFileValueItem> getFiles() {
        return files;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

    public void setFiles(List<PostGeneralFormFileValueItem> files) {
        this.files = files;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

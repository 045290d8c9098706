/*
 * Holds a list of form-title DTOs; the setter stores the caller's list reference as is.
 */
package com.taltevo.android.vendor.module.aclink.main.key.model;

import com.taltevo.aclink.rest.aclink.AclinkFormTitlesDTO;

import java.util.List;

public class ExtraCustomFieldModel {
    public List<AclinkFormTitlesDTO> data;

    public List<AclinkFormTitlesDTO> getData() {
        return data;
    }

    public void setData(List<AclinkFormTitlesDTO> data) {
        this.data = data;
    }
}

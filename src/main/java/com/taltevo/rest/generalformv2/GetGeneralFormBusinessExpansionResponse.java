/*
 * Returns two lists of business expansion DTOs, one for checkbox and one for radio, each annotated
 * with its element class. Both stay null until set and are handed out by reference, so an absent
 * list reads as null, not empty.
 */
package com.taltevo.rest.generalformv2;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class GetGeneralFormBusinessExpansionResponse {
    @ItemType(GeneralFormBusinessExpansionDTO.class)
    public List<GeneralFormBusinessExpansionDTO> checkbox;
    @ItemType(GeneralFormBusinessExpansionDTO.class)
    public List<GeneralFormBusinessExpansionDTO> radio;

    public List<GeneralFormBusinessExpansionDTO> getCheckbox() {
        return checkbox;
    }

    public List<GeneralFormBusinessExpansionDTO> getRadio() {
        return radio;
    }

    public void setCheckbox(List<GeneralFormBusinessExpansionDTO> checkbox) {
        this.checkbox = checkbox;
    }

    public void setRadio(List<GeneralFormBusinessExpansionDTO> radio) {
        this.radio = radio;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries a list of MiniProgramDTO entries; the setter stores the given list reference, and the
 * field is null when unset.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListMiniProgramResponse {

    /**
     * ItemType supplies the element class for this List field.
     */
    @ItemType(MiniProgramDTO.class)
    public List<MiniProgramDTO> miniPrograms;

    public List<MiniProgramDTO> getMiniPrograms() {
        return miniPrograms;
    }

    public void setMiniPrograms(List<MiniProgramDTO> miniPrograms) {
        this.miniPrograms = miniPrograms;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

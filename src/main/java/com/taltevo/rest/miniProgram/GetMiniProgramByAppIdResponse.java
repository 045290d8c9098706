/*
 * Wraps a single MiniProgramDTO as the payload of a lookup by app id; the field stays null until
 * something sets it.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class GetMiniProgramByAppIdResponse {

    /**
     * The ItemType annotation names MiniProgramDTO.class, which is also the field's declared type.
     */
    @ItemType(MiniProgramDTO.class)
    public MiniProgramDTO miniProgramDTO;

    public MiniProgramDTO getMiniProgramDTO() {
        return miniProgramDTO;
    }

    public void setMiniProgramDTO(MiniProgramDTO miniProgramDTO) {
        this.miniProgramDTO = miniProgramDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

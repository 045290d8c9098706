/*
 * Wraps a single MiniProgramDTO as the payload of a lookup by module id, with the same shape as
 * GetMiniProgramByAppIdResponse.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class GetMiniProgramByModuleIdResponse {

    /**
     * ItemType repeats the field's declared type, MiniProgramDTO, as the other single-DTO
     * responses do.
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

/*
 * Wraps one MiniProgramSettingDTO, which holds the namespaceId, appId and status that
 * SaveMiniProgramSettingCommand carries, plus an id.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

public class GetMiniProgramSettingResponse {

    /**
     * ItemType names the same class as the field's declared type.
     */
    @ItemType(MiniProgramSettingDTO.class)
    public MiniProgramSettingDTO miniProgramSettingDTO;

    public MiniProgramSettingDTO getMiniProgramSettingDTO() {
        return miniProgramSettingDTO;
    }

    public void setMiniProgramSettingDTO(MiniProgramSettingDTO miniProgramSettingDTO) {
        this.miniProgramSettingDTO = miniProgramSettingDTO;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

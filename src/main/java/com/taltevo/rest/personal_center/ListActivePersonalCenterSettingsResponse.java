/*
 * Returns active personal center settings sorted into three lists of PersonalCenterSettingDTO:
 * basic, block and list entries. Each getter hands back the stored list itself, so any change a
 * caller makes to it shows up in this response. toString prints all three lists as JSON.
 */
package com.taltevo.rest.personal_center;

import com.taltevo.util.StringHelper;
import java.util.List;

/**
 * Reply of the list active personal center settings call.
 */
public class ListActivePersonalCenterSettingsResponse {
    /**
     * Each of the three lists stays null until its setter runs.
     */
    public List<PersonalCenterSettingDTO> basicDtos;
    public List<PersonalCenterSettingDTO> blockDtos;
    public List<PersonalCenterSettingDTO> listDtos;

    public List<PersonalCenterSettingDTO> getBasicDtos() {
        return basicDtos;
    }

    public void setBasicDtos(List<PersonalCenterSettingDTO> basicDtos) {
        this.basicDtos = basicDtos;
    }

    public List<PersonalCenterSettingDTO> getBlockDtos() {
        return blockDtos;
    }

    public void setBlockDtos(List<PersonalCenterSettingDTO> blockDtos) {
        this.blockDtos = blockDtos;
    }

    public List<PersonalCenterSettingDTO> getListDtos() {
        return listDtos;
    }

    public void setListDtos(List<PersonalCenterSettingDTO> listDtos) {
        this.listDtos = listDtos;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

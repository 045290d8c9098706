/*
 * Carries the PC work platform settings as a list of PcWorkPlatformSettingGroupDTO groups, each
 * holding a name and its links. UpdatePcWorkPlatformSettingCommand sends the same group list.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>pcWorkPlatformSettingGroupDTOS:</li>
 * </ul>
 */
public class GetPcWorkPlatformSettingResponse {

    /**
     * Java erases the list's type argument at run time, so the annotation names the element class
     * explicitly.
     */
    @ItemType(PcWorkPlatformSettingGroupDTO.class)
    public List<PcWorkPlatformSettingGroupDTO> pcWorkPlatformSettingGroupDTOS;

    public List<PcWorkPlatformSettingGroupDTO> getPcWorkPlatformSettingGroupDTOS() {
        return pcWorkPlatformSettingGroupDTOS;
    }

    public void setPcWorkPlatformSettingGroupDTOS(List<PcWorkPlatformSettingGroupDTO> pcWorkPlatformSettingGroupDTOS) {
        this.pcWorkPlatformSettingGroupDTOS = pcWorkPlatformSettingGroupDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

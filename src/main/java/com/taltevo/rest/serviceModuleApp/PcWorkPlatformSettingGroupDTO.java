/*
 * One named group of PC work platform setting links. Lists of these groups make up both
 * GetPcWorkPlatformSettingResponse and UpdatePcWorkPlatformSettingCommand, so changing this class
 * changes the read shape and the write shape together.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>groupName:</li>
 * <li>links:</li>
 * </ul>
 */
public class PcWorkPlatformSettingGroupDTO {

    public String groupName;

    /**
     * The annotation names PcWorkPlatformSettingLinkDTO, the element type that erasure drops from
     * the list at run time.
     */
    @ItemType(PcWorkPlatformSettingLinkDTO.class)
    public List<PcWorkPlatformSettingLinkDTO> links;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public List<PcWorkPlatformSettingLinkDTO> getLinks() {
        return links;
    }

    public void setLinks(List<PcWorkPlatformSettingLinkDTO> links) {
        this.links = links;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Request that writes the PC work platform settings for one organization within a namespace. It
 * carries the same PcWorkPlatformSettingGroupDTO list type that GetPcWorkPlatformSettingResponse
 * returns. All three fields are nullable references, and nothing in this class checks that the
 * organization, the namespace or the list is present.
 */
package com.taltevo.rest.servicemoduleapp;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

/**
 * <ul>
 * <li>organizationId:</li>
 * <li>namespaceId:</li>
 * <li>pcWorkPlatformSettingGroupDTOS:</li>
 * </ul>
 */
public class UpdatePcWorkPlatformSettingCommand {

    public Long organizationId;

    public Integer namespaceId;

    /**
     * The annotation names PcWorkPlatformSettingGroupDTO because the list's type argument is
     * erased at run time.
     */
    @ItemType(PcWorkPlatformSettingGroupDTO.class)
    public List<PcWorkPlatformSettingGroupDTO> pcWorkPlatformSettingGroupDTOS;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public List<PcWorkPlatformSettingGroupDTO> getPcWorkPlatformSettingGroupDTOS() {
        return pcWorkPlatformSettingGroupDTOS;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPcWorkPlatformSettingGroupDTOS(List<PcWorkPlatformSettingGroupDTO> pcWorkPlatformSettingGroupDTOS) {
        this.pcWorkPlatformSettingGroupDTOS = pcWorkPlatformSettingGroupDTOS;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

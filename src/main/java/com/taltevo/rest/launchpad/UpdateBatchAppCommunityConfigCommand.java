/*
 * Request carrying a batch of AppCommunityConfigDTO entries together with the community and
 * organization they apply to. Nothing in this class checks that the list is non-null or that app
 * ids in it are distinct.
 */
package com.taltevo.rest.launchpad;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class UpdateBatchAppCommunityConfigCommand {

    public Long communityId;

    public Long organizationId;

    /**
     * ItemType names AppCommunityConfigDTO as the element class of this list, alongside the
     * generic type.
     */
    @ItemType(AppCommunityConfigDTO.class)
    public List<AppCommunityConfigDTO> dtos;

    public UpdateBatchAppCommunityConfigCommand() {
    }

    public Long getCommunityId() {
        return communityId;
    }

    public List<AppCommunityConfigDTO> getDtos() {
        return dtos;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setDtos(List<AppCommunityConfigDTO> dtos) {
        this.dtos = dtos;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Groups the communities of one namespace, pairing the namespace id and name with a list of
 * CommunityDTO entries; ListAllCommunityResponse holds a list of these groups. toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.amalgamation;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class AllCommunityDTO {

    public Integer namespaceId;

    public String namespaceName;

    /**
     * The annotation repeats the element class, CommunityDTO, beside the generic list type.
     */
    @ItemType(CommunityDTO.class)
    public List<CommunityDTO> communityDTOS;

    public List<CommunityDTO> getCommunityDTOS() {
        return communityDTOS;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getNamespaceName() {
        return namespaceName;
    }

    public void setCommunityDTOS(List<CommunityDTO> communityDTOS) {
        this.communityDTOS = communityDTOS;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setNamespaceName(String namespaceName) {
        this.namespaceName = namespaceName;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

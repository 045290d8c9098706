package com.taltevo.rest.community;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/**
 * Result of the list communities by org id request.
 */
public class ListCommunitiesByOrgIdResponse {
    /**
     * This holds CommunityDTO from the address package, not CommunityInfoDTO from this one.
     */
    public List<CommunityDTO> list;

    public List<CommunityDTO> getList() {
        return list;
    }

    public void setList(List<CommunityDTO> list) {
        this.list = list;
    }
}

package com.taltevo.rest.community;

import java.util.List;

/**
 * Result of the list all communities request.
 */
public class ListAllCommunitiesResponse {
    public List<CommunityInfoDTO> dtos;

    public List<CommunityInfoDTO> getDtos() {
        return dtos;
    }

    /**
     * This keeps the given list reference, so caller changes made afterwards show here.
     */
    public void setDtos(List<CommunityInfoDTO> dtos) {
        this.dtos = dtos;
    }
}

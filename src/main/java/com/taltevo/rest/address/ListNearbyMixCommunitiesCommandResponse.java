package com.taltevo.rest.address;

import java.util.List;

/**
 * Result of the list nearby mix communities command request.
 */
public class ListNearbyMixCommunitiesCommandResponse {
    /**
     * Returns the held list of CommunityDTO, with no next-page anchor.
     */
    public List<CommunityDTO> dtos;

    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityDTO> dtos) {
        this.dtos = dtos;
    }
}

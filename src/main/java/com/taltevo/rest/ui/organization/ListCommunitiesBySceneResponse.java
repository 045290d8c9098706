package com.taltevo.rest.ui.organization;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/**
 * Result of the list communities by scene request.
 */
public class ListCommunitiesBySceneResponse {
    public List<CommunityDTO> dtos;

    /**
     * Returns the stored list itself, so changes through it affect this response.
     */
    public List<CommunityDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<CommunityDTO> dtos) {
        this.dtos = dtos;
    }
}

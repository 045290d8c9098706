package com.taltevo.rest.family;

import java.util.List;

/**
 * Result of the list user family by community id request.
 */
public class ListUserFamilyByCommunityIdResponse {
    /**
     * The setter stores the caller's list without copying it, and it may be null.
     */
    public List<FamilyDTO> dtos;

    public List<FamilyDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<FamilyDTO> dtos) {
        this.dtos = dtos;
    }
}

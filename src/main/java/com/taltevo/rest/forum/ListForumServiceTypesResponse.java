package com.taltevo.rest.forum;

import java.util.List;

/**
 * Result of the list forum service types request.
 */
public class ListForumServiceTypesResponse {
    /**
     * Stored as given, so null means no list was set, which is not the same as an empty list.
     */
    public List<ForumServiceTypeDTO> dtos;

    public List<ForumServiceTypeDTO> getDtos() {
        return dtos;
    }

    public void setDtos(List<ForumServiceTypeDTO> dtos) {
        this.dtos = dtos;
    }
}

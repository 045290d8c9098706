package com.taltevo.rest.community_map;

import java.util.List;

/**
 * Result of the list community map search types request.
 */
public class ListCommunityMapSearchTypesResponse {
    /**
     * Null until assigned; a List keeps the order its entries were added in.
     */
    public List<CommunityMapSearchTypeDTO> searchTypes;

    public List<CommunityMapSearchTypeDTO> getSearchTypes() {
        return searchTypes;
    }

    public void setSearchTypes(List<CommunityMapSearchTypeDTO> searchTypes) {
        this.searchTypes = searchTypes;
    }
}

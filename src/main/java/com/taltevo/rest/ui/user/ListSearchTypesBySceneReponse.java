package com.taltevo.rest.ui.user;

import java.util.List;

/**
 * Result of the list search types by scene request.
 */
public class ListSearchTypesBySceneReponse {
    public List<SearchTypeDTO> searchTypes;

    /**
     * Returns the stored list itself; it is null until set.
     */
    public List<SearchTypeDTO> getSearchTypes() {
        return searchTypes;
    }

    public void setSearchTypes(List<SearchTypeDTO> searchTypes) {
        this.searchTypes = searchTypes;
    }
}

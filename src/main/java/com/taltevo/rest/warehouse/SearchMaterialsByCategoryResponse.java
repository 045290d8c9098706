/*
 * One page of material search results: a list of SearchMaterialsByCategoryDTO and a next-page
 * anchor. Both start null, and the getters return the stored references, so an absent anchor and
 * an absent list both read as null.
 */
package com.taltevo.rest.warehouse;

import java.util.List;

public class SearchMaterialsByCategoryResponse {

    public List<SearchMaterialsByCategoryDTO> materials;

    public Long nextPageAnchor;

    public SearchMaterialsByCategoryResponse() {
    }

    public List<SearchMaterialsByCategoryDTO> getMaterials() {
        return materials;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setMaterials(List<SearchMaterialsByCategoryDTO> materials) {
        this.materials = materials;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

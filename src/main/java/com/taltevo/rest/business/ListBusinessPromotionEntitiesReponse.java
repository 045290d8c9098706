/*
 * One page of promotion entities for a business listing, together with an anchor for requesting
 * the next page.
 */
package com.taltevo.rest.business;

import com.taltevo.rest.promotion.ModulePromotionEntityDTO;

import java.util.List;

/**
 * Result of the list business promotion entities request.
 */
public class ListBusinessPromotionEntitiesReponse {
    public List<ModulePromotionEntityDTO> entities;
    /**
     * Anchor that a caller passes back to fetch the following page; as a boxed Long it can be
     * null.
     */
    public Long nextPageAnchor;

    public List<ModulePromotionEntityDTO> getEntities() {
        return entities;
    }

    public void setEntities(List<ModulePromotionEntityDTO> entities) {
        this.entities = entities;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

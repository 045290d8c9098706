/*
 * Returns a batch of promotion entities together with a nextPageAnchor.
 */
package com.taltevo.rest.ui.activity;

import java.util.List;

/**
 * Result of the list activity promotion entities by scene request.
 */
public class ListActivityPromotionEntitiesBySceneReponse {
    /**
     * Elements are typed only as Object, so readers must cast each one; the list is kept by
     * reference.
     */
    public List<Object> entities;
    public Long nextPageAnchor;

    public List<Object> getEntities() {
        return entities;
    }

    public void setEntities(List<Object> entities) {
        this.entities = entities;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

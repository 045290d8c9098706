/*
 * Returns a list of EnterpriseDTO records together with a Long anchor for the next page.
 */
package com.taltevo.rest.enterprise;

import java.util.List;

/**
 * Result of the list enterprise request.
 */
public class ListEnterpriseResponse {
    public List<EnterpriseDTO> enterprises;
    /**
     * Boxed, so null is a distinct value from any numeric anchor.
     */
    public Long nextPageAnchor;

    public List<EnterpriseDTO> getEnterprises() {
        return enterprises;
    }

    public void setEnterprises(List<EnterpriseDTO> enterprises) {
        this.enterprises = enterprises;
    }

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }
}

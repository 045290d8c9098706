/*
 * Returns a list of CommunityDTO entries together with a Long nextPageAnchor, through public
 * fields and plain accessors.
 */
package com.taltevo.rest.namespace;

import com.taltevo.rest.address.CommunityDTO;

import java.util.List;

/**
 * Reply of the list community by namespace request.
 */
public class ListCommunityByNamespaceResponse {
    /**
     * A boxed Long, so null is distinct from 0, and its type matches the command's pageAnchor.
     */
    public Long nextPageAnchor;
    /**
     * The getter returns this same list reference, not a copy.
     */
    public List<CommunityDTO> communities;

    public Long getNextPageAnchor() {
        return nextPageAnchor;
    }

    public void setNextPageAnchor(Long nextPageAnchor) {
        this.nextPageAnchor = nextPageAnchor;
    }

    public List<CommunityDTO> getCommunities() {
        return communities;
    }

    public void setCommunities(List<CommunityDTO> communities) {
        this.communities = communities;
    }
}

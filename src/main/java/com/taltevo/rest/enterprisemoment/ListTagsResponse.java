/*
 * Holds the MomentTagDTO list returned by both the tag listing and the tag editing replies.
 */
package com.taltevo.rest.enterprisemoment;

import java.util.List;

/**
 * Result of the list tags request.
 */
public class ListTagsResponse {
    public List<MomentTagDTO> tags;

    public List<MomentTagDTO> getTags() {
        return tags;
    }

    public void setTags(List<MomentTagDTO> tags) {
        this.tags = tags;
    }
}

/*
 * Groups the inputs for listing a user's favorite topics: a page anchor, a community id and
 * category ids to exclude.
 */
package com.taltevo.rest.user;

import java.util.List;

/**
 * Parameters of the list user favorite topic request.
 */
public class ListUserFavoriteTopicCommand {
    public Long pageAnchor;
    public Long communityId;
    /**
     * Stored by reference as given, so later changes to the caller's list show through; null is
     * accepted.
     */
    public List<Long> excludeCategories;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public List<Long> getExcludeCategories() {
        return excludeCategories;
    }

    public void setExcludeCategories(List<Long> excludeCategories) {
        this.excludeCategories = excludeCategories;
    }
}

/*
 * Carries the community and category ids for a lease issuer check in private fields, reachable
 * only through the plain accessors; both stay null until set.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the check is lease issuer request.
 */
public class CheckIsLeaseIssuerCommand {
    private Long communityId;
    private Long categoryId;

    public Long getCommunityId() {
        return communityId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}

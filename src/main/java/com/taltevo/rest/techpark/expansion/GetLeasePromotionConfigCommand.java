/*
 * Holds the two keys of a lease promotion config lookup, a community id and a category id, as
 * public nullable Long fields with plain accessors; neither field is checked here.
 */
package com.taltevo.rest.techpark.expansion;

/**
 * Parameters of the get lease promotion config request.
 */
public class GetLeasePromotionConfigCommand {
    public Long communityId;
    public Long categoryId;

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

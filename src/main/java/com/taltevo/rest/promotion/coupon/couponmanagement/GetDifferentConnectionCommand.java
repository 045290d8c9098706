/*
 * Holds one communityId, kept as a String rather than a number, with a plain getter and setter.
 */
package com.taltevo.rest.promotion.coupon.couponmanagement;

public class GetDifferentConnectionCommand {
    public String communityId;

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }
}

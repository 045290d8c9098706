/*
 * Pairs an organization id with a points value, both boxed Longs that may be null, with plain
 * getters and setters and no checks.
 */
package com.taltevo.rest.promotion.member.memberorganization;

public class UpdateOrganizationPoint {

    /**组织id*/
    public Long organizationId;

    /**积分*/
    public Long point;

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getPoint() {
        return point;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setPoint(Long point) {
        this.point = point;
    }
}

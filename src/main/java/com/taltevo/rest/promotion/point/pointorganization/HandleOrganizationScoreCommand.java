/*
 * Request carrying an organization, a point amount, a pool id, an ownerType and a remark for an
 * organization score change. It is plain data with accessors and no validation annotations.
 */
package com.taltevo.rest.promotion.point.pointorganization;

public class HandleOrganizationScoreCommand {
    /**
     * The fields have package access rather than private, so other classes in this package can
     * read and write them directly, bypassing the setters.
     */
    Integer namespaceId;
    Long organizationId;
    String organizationName;
    /**
     * ownerType is free text; nothing here limits it to the PointUserType codes.
     * PointUserType.fromCode maps an unknown value to EhUsers.
     */
    String ownerType;
    /**
     * points is a boxed Long with no sign or range constraint, so null, zero and negative values
     * all pass through unchanged.
     */
    Long points;
    Long poolId;
    String remark;

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public String getOrganizationName() {
        return organizationName;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPoints() {
        return points;
    }

    public Long getPoolId() {
        return poolId;
    }

    public String getRemark() {
        return remark;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOrganizationName(String organizationName) {
        this.organizationName = organizationName;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}

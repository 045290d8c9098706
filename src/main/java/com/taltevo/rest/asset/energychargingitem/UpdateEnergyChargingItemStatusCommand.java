/*
 * Carries a request to set the status of one energy charging item, named by energyChargingItemId
 * and scoped by namespace, owner, owner type, category and organization ids. Fields are public and
 * the accessors copy values in and out with no validation.
 */
package com.taltevo.rest.asset.energychargingitem;

import com.taltevo.util.StringHelper;

/**
 * <ul>
 * <li>namespaceId: 域空间</li>
 * <li>ownerId: 所有者Id对应项目Id</li>
 * <li>ownerType: 所有者类型</li>
 * <li>categoryId: 资产类型</li>
 * <li>orgId: 组织Id</li>
 * <li>status: 状态</li>
 * </ul>
 */
public class UpdateEnergyChargingItemStatusCommand {

    /**
     * namespaceId is an Integer while every other id here is a Long.
     */
    public Integer namespaceId;
    public Long ownerId;
    public String ownerType;
    public Long categoryId;
    public Long orgId;
    /**
     * 状态 0 未删除 1 已删除
     */
    public Byte status;

    public Long energyChargingItemId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * Byte wrapper, so an unset status reads as null rather than 0, which the field note gives as
     * not deleted.
     */
    public Byte getStatus() {
        return status;
    }

    public Long getenergyChargingItemId() {
        return energyChargingItemId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setenergyChargingItemId(Long energyChargingItemId) {
        this.energyChargingItemId = energyChargingItemId;
    }

    @Override
    public String toString() {
        // Text form comes from StringHelper.toJsonString over this object.
        return  StringHelper.toJsonString(this);
    }
}

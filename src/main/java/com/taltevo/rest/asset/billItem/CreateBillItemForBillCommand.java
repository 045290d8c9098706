/*
 * Carries one SimpleBillItem together with a billId, owner type and id, category, org and
 * namespace ids, and two Boolean flags. The @NotNull constraints on billId and simpleBillItem take
 * effect only when a Bean Validation validator checks the object. toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset.billItem;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class CreateBillItemForBillCommand {
    public  String   ownerType;
    public  Long     ownerId;
    public  Long     categoryId;
    public  Long     orgId;
    @NotNull
    public  Long     billId;
    public  Integer  namespaceId;
    @NotNull
    public  SimpleBillItem  simpleBillItem;
    /**
     * Both flags start as true, so an object whose flag setters are never called keeps true;
     * passing null through a setter replaces the default with null, and callers reading the flag
     * must handle that.
     */
    public  Boolean         recalculateBillFlag = true;
    public  Boolean         checkPrivilegeFlag = true;

    public Long getBillId() {
        return billId;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public Boolean getCheckPrivilegeFlag() {
        return checkPrivilegeFlag;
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
     * Returns the Boolean wrapper; unboxing it in a condition throws NullPointerException if it
     * was set to null.
     */
    public Boolean getRecalculateBillFlag() {
        return recalculateBillFlag;
    }

    public SimpleBillItem getSimpleBillItem() {
        return simpleBillItem;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCheckPrivilegeFlag(Boolean checkPrivilegeFlag) {
        this.checkPrivilegeFlag = checkPrivilegeFlag;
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

    public void setRecalculateBillFlag(Boolean recalculateBillFlag) {
        this.recalculateBillFlag = recalculateBillFlag;
    }

    public void setSimpleBillItem(SimpleBillItem simpleBillItem) {
        this.simpleBillItem = simpleBillItem;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

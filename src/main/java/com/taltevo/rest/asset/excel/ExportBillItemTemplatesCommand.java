/*
 * Carries the scope for exporting a charging item Excel template: namespace, owner, community,
 * category, customer type and organization. The only logic is in getOwnerId, which falls back to
 * communityId when ownerId is unset, so a caller may supply either field.
 */
package com.taltevo.rest.asset.excel;

import com.taltevo.util.StringHelper;

/** 导入费项Excel模板文件:
 * <ul>
 *     <li>namespaceId:域空间id</li>
 *     <li>ownerId:项目id</li>
 *     <li>ownerType:项目类型</li>
 *     <li>orgId:公司id</li>
 *     <li>customerType:客户类型</li>
 * </ul>
 */

public class ExportBillItemTemplatesCommand {

    public Integer namespaceId;
    public String ownerType;
    public Long ownerId;
    /**
     * Read directly by getCommunityId and also used as the fallback value of getOwnerId.
     */
    public Long communityId;
    public Long categoryId;
    public String customerType;
    public Long orgId;

    public Long getCategoryId() {
        return categoryId;
    }

    public Long getCommunityId() {
        return communityId;
    }

    public String getCustomerType() {
        return customerType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrgId() {
        return orgId;
    }

    /**
     * For example, ownerId null and communityId 42 gives 42; ownerId 7 gives 7 whatever
     * communityId holds; both null gives null.
     */
    public Long getOwnerId() {
        return ownerId == null?communityId:ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCommunityId(Long communityId) {
        this.communityId = communityId;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Stores ownerId only; the fallback is decided at read time, so setting ownerId later takes
     * precedence over communityId in getOwnerId.
     */
    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    @Override
    public String toString() {
        return  StringHelper.toJsonString(this);
    }

}

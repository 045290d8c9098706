/*
 * Parameter holder for a voucher form query: namespace, business type, owner type and id, plus
 * anchor-based paging through pageAnchor and pageSize. Every field is a public boxed type with
 * plain accessors, so null marks a value the caller left out. toString passes the object to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.util.StringHelper;

/**
* <ul>
 * <li>namespaceId:消息上下文中的域空间ID</li>
 * <li>businessType:业务类型</li>
 * <li>ownerType:所属的组织类型，EhOrganizations</li>
 * <li>ownerId:组织ID</li>
 * <li>pageAnchor:锚点</li>
 * <li>pageSize:每页条数</li>
 * </ul>
*/
public class ListFinanceVoucherFormsCommand {

    public Integer namespaceId;

    /**
     * Byte keeps the business type as a small numeric code; a boxed null means no type was
     * supplied.
     */
    public Byte businessType;

    public String ownerType;

    public Long ownerId;

    /**
     * Long, unlike the Integer page size, so the anchor can exceed int range; null leaves it
     * unset.
     */
    public Long pageAnchor;

    public Integer pageSize;

    public Byte getBusinessType() {
        return businessType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setBusinessType(Byte businessType) {
        this.businessType = businessType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

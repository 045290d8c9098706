/*
 * Parameter holder for a finance account item query, kept as public boxed fields with matching
 * accessors so any value the caller omits stays null. It carries an id filter list, owner and
 * organization scope, a type id and level, and page number plus page size. No field depends on
 * another inside this class, and toString hands the whole object to StringHelper.toJsonString.
 */
package com.taltevo.rest.finance;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class ListFinanceAccountItemsCommand {

    /**
     * The annotation repeats the list's element class, Long; keep it equal to the generic argument
     * if the element type changes.
     */
    @ItemType(Long.class)
    public List<Long> ids;

    public Integer namespaceId;

    public Long organizationId;

    public Long ownerId;

    public String ownerType;

    /**
     * Boxed Integer, so an absent page number stays null instead of defaulting to 0; pageSize
     * below behaves the same way.
     */
    public Integer pageNum;

    public Integer pageSize;

    public Long typeId;

    public Byte typeLevel;

    public List<Long> getIds() {
        return ids;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getOrganizationId() {
        return organizationId;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTypeId() {
        return typeId;
    }

    public Byte getTypeLevel() {
        return typeLevel;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrganizationId(Long organizationId) {
        this.organizationId = organizationId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTypeId(Long typeId) {
        this.typeId = typeId;
    }

    public void setTypeLevel(Byte typeLevel) {
        this.typeLevel = typeLevel;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

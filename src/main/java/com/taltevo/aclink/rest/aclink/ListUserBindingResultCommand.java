/*
 * Collects owner, filter and paging values for listing user binding results, using public fields,
 * matching accessors and a StringHelper JSON toString. ownerId and ownerType carry @NotNull, so
 * Bean Validation rejects a command missing either one. phone, keyword, orgNames, doorType,
 * namespaceId and the paging values may be null.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListUserBindingResultCommand {

    public String phone;

    public String keyword;

    /**
     * orgNames is held as a single String, not as a collection.
     */
    public String orgNames;

    @NotNull
    public Long ownerId;

    @NotNull
    public Byte ownerType;

    public Byte doorType;

    /**
     * pageAnchor and pageSize are independent nullable values, and no default page size is applied
     * here.
     */
    public Long pageAnchor;

    public Integer pageSize;

    /**
     * namespaceId is an Integer, unlike the Long ownerId.
     */
    public Integer namespaceId;

    public Byte getDoorType() {
        return doorType;
    }

    public String getKeyword() {
        return keyword;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOrgNames() {
        return orgNames;
    }

    public Long getOwnerId() {
        return ownerId;
    }

    public Byte getOwnerType() {
        return ownerType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getPhone() {
        return phone;
    }

    public void setDoorType(Byte doorType) {
        this.doorType = doorType;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOrgNames(String orgNames) {
        this.orgNames = orgNames;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerType(Byte ownerType) {
        this.ownerType = ownerType;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

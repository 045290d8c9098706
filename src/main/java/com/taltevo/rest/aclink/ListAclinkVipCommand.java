/*
 * Holds filters for listing Vip records under an owner, given by owner type and id: a keyword,
 * status, type and vipId, plus pageSize and pageAnchor for paging. All are boxed or Strings, so
 * each filter left out of a request stays null, and nothing here supplies a default page size.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListAclinkVipCommand {
    public Byte ownerType;
    public Long ownerId;
    public String keyWord;
    public Byte status;
    public Integer pageSize;
    /**
     * pageAnchor is a Long while pageSize is an Integer. The class neither checks that pageSize is
     * positive nor ties the anchor to any ordering, so those rules belong to whatever runs the
     * query.
     */
    public Long pageAnchor;
    public Byte type;
    public Long vipId;
    
    public String getKeyWord() {
        return keyWord;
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
    public Byte getStatus() {
        return status;
    }
    public Byte getType() {
        return type;
    }
    public Long getVipId() {
        return vipId;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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
    public void setStatus(Byte status) {
        this.status = status;
    }
    public void setType(Byte type) {
        this.type = type;
    }
    public void setVipId(Long vipId) {
        this.vipId = vipId;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

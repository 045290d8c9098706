/*
 * Carries the filters and paging values of the list share remind request: an owner id, a keyword,
 * a share user id, a status code, a page size and a page offset. Each is boxed and null until set,
 * and toString renders the command through StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the list share remind call.
 */
public class ListShareRemindCommand {
    public Long ownerId;
    public String keyWord;
    /**
     * shareUserId is a Long separate from ownerId, so the two ids are set independently.
     */
    public Long shareUserId;
    public Byte status;
    /**
     * Paging uses the same pageSize and pageOffset Integers as ListSelfRemindCommand.
     */
    public Integer pageSize;
    public Integer pageOffset;

    public Long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(Long ownerId) {
        this.ownerId = ownerId;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public Long getShareUserId() {
        return shareUserId;
    }

    public void setShareUserId(Long shareUserId) {
        this.shareUserId = shareUserId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageOffset() {
        return pageOffset;
    }

    public void setPageOffset(Integer pageOffset) {
        this.pageOffset = pageOffset;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

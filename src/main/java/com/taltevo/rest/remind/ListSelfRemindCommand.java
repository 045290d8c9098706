/*
 * Carries the filters and paging values of the list self remind request: a query date, invalid
 * status and status codes, an owner id, a keyword, a category id, a page size and a page offset.
 * All are boxed, so each can be left null. toString renders the command via
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.remind;

import com.taltevo.util.StringHelper;

/**
 * Request of the list self remind call.
 */
public class ListSelfRemindCommand {
    public Long queryDate;
    public Byte invalidStatus;
    public Long ownerId;
    /**
     * The field is keyWord with a capital W, so tools working from field or accessor names see
     * keyWord, not the keyword spelling of the region commands.
     */
    public String keyWord;
    public Byte status;
    public Long remindCategoryId;
    /**
     * pageSize and pageOffset are Integers; this class checks no bounds on either.
     */
    public Integer pageSize;
    public Integer pageOffset;

    public Long getQueryDate() {
        return queryDate;
    }

    public void setQueryDate(Long queryDate) {
        this.queryDate = queryDate;
    }

    public Byte getInvalidStatus() {
        return invalidStatus;
    }

    public void setInvalidStatus(Byte invalidStatus) {
        this.invalidStatus = invalidStatus;
    }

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

    public Byte getStatus() {
        return status;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    public Long getRemindCategoryId() {
        return remindCategoryId;
    }

    public void setRemindCategoryId(Long remindCategoryId) {
        this.remindCategoryId = remindCategoryId;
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

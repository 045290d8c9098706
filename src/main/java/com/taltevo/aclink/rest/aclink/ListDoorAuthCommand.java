/*
 * Holds the query fields for listing door authorizations: the filters authType, keyWord, status
 * and userId, plus the paging pair pageAnchor and pageSize. Each field is public with a matching
 * getter and setter, and toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class ListDoorAuthCommand {
    /**
     * No field here is marked NotNull, unlike the doorId of ListDoorAuthLevelCommand. All are
     * wrapper types and may be left null.
     */
    public Byte authType;
    public String keyWord;
    public Long pageAnchor;
    public Integer pageSize;
    public Byte status;
    public Long userId;

    public Byte getAuthType() {
        return authType;
    }

    public String getKeyWord() {
        return keyWord;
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

    public Long getUserId() {
        return userId;
    }

    public void setAuthType(Byte authType) {
        this.authType = authType;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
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

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

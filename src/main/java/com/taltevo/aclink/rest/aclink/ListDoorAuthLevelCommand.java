/*
 * Holds the query fields for listing the authorization levels of one door: doorId, the optional
 * keyword, levelId and levelType filters, and pageAnchor with pageSize for paging. Fields are
 * public and mirrored by getters and setters; toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListDoorAuthLevelCommand {
    /**
     * doorId carries javax.validation NotNull, so a validator run on this object reports it when
     * it is null. The setters themselves still accept null.
     */
    @NotNull
    public Long doorId;
    public String keyword;
    public Long levelId;
    public Byte levelType;
    public Long pageAnchor;
    public Integer pageSize;

    public Long getDoorId() {
        return doorId;
    }

    public String getKeyword() {
        return keyword;
    }

    public Long getLevelId() {
        return levelId;
    }

    public Byte getLevelType() {
        return levelType;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setDoorId(Long doorId) {
        this.doorId = doorId;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setLevelId(Long levelId) {
        this.levelId = levelId;
    }

    public void setLevelType(Byte levelType) {
        this.levelType = levelType;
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

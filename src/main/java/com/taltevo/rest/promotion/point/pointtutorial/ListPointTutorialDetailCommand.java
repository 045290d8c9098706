/*
 * Request for a paged list of one tutorial's details. The tutorialId is required by its NotNull
 * constraint, and the paging fields are optional. toString renders the request as JSON through
 * StringHelper.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListPointTutorialDetailCommand {
    //教程id
    @NotNull
    public Long tutorialId;

    public Long pageAnchor;

    public Integer pageSize;

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getTutorialId() {
        return tutorialId;
    }

    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTutorialId(Long tutorialId) {
        this.tutorialId = tutorialId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

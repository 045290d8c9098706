/*
 * Request for a page of point tutorials within a namespace. It also carries an optional bankId and
 * the pageAnchor and pageSize paging fields, and toString returns its JSON form through
 * StringHelper.
 */
package com.taltevo.rest.promotion.point.pointtutorial;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class ListPointTutorialsCommand {
    public Long bankId;

    /**
     * Only namespaceId carries NotNull, so a validated request must have it, while bankId and the
     * paging fields may all be null.
     */
    @NotNull
    public Integer namespaceId;

    public Long pageAnchor;

    public Integer pageSize;

    public Long getBankId() {
        return bankId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getPageAnchor() {
        return pageAnchor;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setBankId(Long bankId) {
        this.bankId = bankId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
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

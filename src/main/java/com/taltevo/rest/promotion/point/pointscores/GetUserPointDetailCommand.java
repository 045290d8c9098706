/*
 * Request parameters for a paged point-detail query. The namespace and user id pick the account,
 * the status byte is carried along as a filter value, and pageAnchor with pageSize control paging.
 * toString returns a JSON form built by StringHelper.
 */
package com.taltevo.rest.promotion.point.pointscores;

import com.taltevo.util.StringHelper;

public class GetUserPointDetailCommand {
    public Integer namespaceId;
    public Long uid;
    public Byte status;
    /**
     * pageAnchor and pageSize are nullable wrappers, so a request may leave paging unset; this
     * class applies no defaults or bounds to either of them.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Integer getNamespaceId() {
        return namespaceId;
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

    public Long getUid() {
        return uid;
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

    public void setStatus(Byte status) {
        this.status = status;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Filters a paged listing of points logs by pool, distribution type and namespace, paging by an
 * anchor value and a page size. Every field is nullable, and no method checks or defaults any of
 * them.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

public class ListHandlePointLogsCommand {

    /** 账户Id */
    public Long poolId;
    
    /** 分发类型 */
    public Byte distributionType;

    /** 域空间Id */
    public Integer namespaceId;

    /** 分页锚值 */
    public Long pageAnchor;

    /** 一页展示条数 */
    public Integer pageSize;

    /**
     * Holds a raw byte code; DistributionType.fromCode maps it to a constant and returns null for
     * an unmatched code such as 9.
     */
    public Byte getDistributionType() {
		return distributionType;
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

    public Long getPoolId() {
        return poolId;
    }

    public void setDistributionType(Byte distributionType) {
		this.distributionType = distributionType;
	}

	public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    /**
     * The anchor is stored as given, and a null is not replaced with any default here.
     */
    public void setPageAnchor(Long pageAnchor) {
        this.pageAnchor = pageAnchor;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

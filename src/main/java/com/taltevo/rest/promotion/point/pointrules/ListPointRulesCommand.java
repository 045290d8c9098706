/*
 * Describes a filtered, paged query for point rules. No field carries a validation constraint, so
 * namespace, pool, a single app id, a collection of app ids, app name, arithmetic type and status
 * are all optional filters. arithmeticType and status are raw bytes, and arithmeticType matches
 * the PointArithmeticType codes: 1 adds and 2 subtracts. Paging uses pageAnchor and pageSize,
 * matching nextPageAnchor in ResPointRulesDTO.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.util.StringHelper;

import java.util.List;

public class ListPointRulesCommand {
    //空间id
    public Integer namespaceId;

    //积分池id
    public Long poolId;

    //模块id
    public Long appId;

    //App Id collection
    public List<Long> collectionAppIds;

    //应用程序名称
    public String appName;

    //加减类型 1:+ 2:-
    public Byte arithmeticType;

    //状态
    public Byte status;

    /**
     * pageAnchor and pageSize have no bounds checks, so a null anchor or a zero or negative size
     * is passed on unchanged.
     */
    public Long pageAnchor;
    public Integer pageSize;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Byte getArithmeticType() {
        return arithmeticType;
    }

    public List<Long> getCollectionAppIds() {
        return collectionAppIds;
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

    public Byte getStatus() {
        return status;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setArithmeticType(Byte arithmeticType) {
        this.arithmeticType = arithmeticType;
    }

    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * up in this command.
     */
    public void setCollectionAppIds(List<Long> collectionAppIds) {
        this.collectionAppIds = collectionAppIds;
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

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries the fields for updating one point rule, identified by id, within a namespace, app and
 * pool. No field is validated, so any of them may be null. limitType is a raw byte matching the
 * PointRuleLimitType codes (1 times per day, 2 times, 3 consecutive days). limitData holds the
 * limit's details as a JSON string that this class does not parse.
 */
package com.taltevo.rest.promotion.point.pointrules;

import com.taltevo.util.StringHelper;

//修改积分策略
public class UpdatePointRuleCommand {
    //积分策略id
    public Long id;

    //空间id
    public Integer namespaceId;

    //模块id
    public Long appId;

    //pool id
    public Long poolId;

    //积分值
    public Long points;

    //备注
    public String description;

    //限制类型
    public Byte limitType;

    //限制 json
    public String limitData;

    //积分策略绑定关系
    public Byte bindingRuleStatus;

    //积分策略状态
    public Byte status;

    public Long getAppId() {
        return appId;
    }

    public Byte getBindingRuleStatus() {
        return bindingRuleStatus;
    }

    public String getDescription() {
        return description;
    }

    public Long getId() {
        return id;
    }

    /**
     * limitData is kept as the raw string. Nothing here checks that it is valid JSON or that it
     * agrees with limitType.
     */
    public String getLimitData() {
        return limitData;
    }

    public Byte getLimitType() {
        return limitType;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    /**
     * points is a Long with no sign check, so zero or negative values are accepted at this layer.
     */
    public Long getPoints() {
        return points;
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

    public void setBindingRuleStatus(Byte bindingRuleStatus) {
        this.bindingRuleStatus = bindingRuleStatus;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLimitData(String limitData) {
        this.limitData = limitData;
    }

    public void setLimitType(Byte limitType) {
        this.limitType = limitType;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPoints(Long points) {
        this.points = points;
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

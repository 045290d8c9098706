/*
 * Carries one points log record back to clients. It holds the ids of the log, pool, rule, module
 * and app with their names, the points, operator and owner details, the arithmetic, deduction and
 * distribution codes, two times, the namespace, a status and two free-text fields. Every field is
 * public and also reachable through an unchecked getter and setter, and toString renders the
 * record through StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

import java.sql.Timestamp;

public class PointLogsDTO {

    /** 日志Id */
    public Long id;

    /** 账户id */
    public Long poolId;

    /** 积分规则id */
    public Long ruleId;

    /** 积分规则名 */
    public String ruleName;

    /** 积分 */
    public Long points;

    /** 操作人姓名 */
    public String operatorName;

    /** 操作时间 */
    public Timestamp operatorTime;

    /** 用户类型 */
    public String ownerType;

    /** 用户姓名 */
    public String ownerName;

    /** 用户电话 */
    public String ownerPhone;

    /** 运算类型 */
    public Byte arithmeticType;

    /** 扣除类型 */
    public Byte deductionType;

    /** 分发类型 */
    public Byte distributionType;

    /** 分发类型名称 */
    public String distributionTypeName;

    /** 模块id */
    public Long moduleId;

    /** 模块名 */
    public String moduleName;

    /** 应用id */
    public Long appId;

    /** 应用名称 */
    public String appName;

    /** 创建时间 */
    public Timestamp createTime;

    /** 描述 */
    public String description;

    /** 域空间Id */
    public Integer namespaceId;

    /** 状态 */
    public Byte status;

    /** 备注 */
    public String extra;

    /** 备注 */
    public String remark;

    public Long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public Byte getArithmeticType() {
        return arithmeticType;
    }

    public Timestamp getCreateTime() {
        return createTime;
    }

    public Byte getDeductionType() {
        return deductionType;
    }

    public String getDescription() {
        return description;
    }

    /**
     * distributionType holds the raw code and distributionTypeName a separate label, and setting
     * one does not update the other. A caller can fill the name from
     * DistributionType.fromCode(code).getMessage(), e.g. code 2 gives the label of MANUALLY, but
     * fromCode returns null for an unmatched code, so the result needs a null check before
     * getMessage is called.
     */
    public Byte getDistributionType() {
        return distributionType;
    }

    public String getDistributionTypeName() {
        return distributionTypeName;
    }

    /**
     * extra and remark are separate fields even though their comments give the same label; each
     * has its own getter and setter, and neither falls back to the other.
     */
    public String getExtra() {
        return extra;
    }

    public Long getId() {
        return id;
    }

    public Long getModuleId() {
        return moduleId;
    }

    public String getModuleName() {
        return moduleName;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    /**
     * The Timestamp is returned by reference, and java.sql.Timestamp is mutable, so a caller that
     * changes it changes this record too; the same holds for createTime.
     */
    public Timestamp getOperatorTime() {
        return operatorTime;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getOwnerType() {
        return ownerType;
    }

    /**
     * points is a boxed Long that may be null, so unboxing it without a check throws a
     * NullPointerException.
     */
    public Long getPoints() {
        return points;
    }

    public Long getPoolId() {
        return poolId;
    }

    public String getRemark() {
		return remark;
	}

	public Long getRuleId() {
        return ruleId;
    }

    public String getRuleName() {
        return ruleName;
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

    public void setCreateTime(Timestamp createTime) {
        this.createTime = createTime;
    }

    public void setDeductionType(Byte deductionType) {
        this.deductionType = deductionType;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistributionType(Byte distributionType) {
        this.distributionType = distributionType;
    }

    public void setDistributionTypeName(String distributionTypeName) {
        this.distributionTypeName = distributionTypeName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setModuleId(Long moduleId) {
        this.moduleId = moduleId;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public void setOperatorTime(Timestamp operatorTime) {
        this.operatorTime = operatorTime;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setOwnerType(String ownerType) {
        this.ownerType = ownerType;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    public void setPoolId(Long poolId) {
        this.poolId = poolId;
    }

    public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    /**
     * status is kept as a raw Byte, and this class holds no mapping from code to label.
     */
    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

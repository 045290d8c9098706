/*
 * Collects the filters for listing points logs: namespace, pool, owner name and type, the
 * distribution and arithmetic codes, app name, rule name and a time window, plus anchor paging.
 * Every field is optional at this level, and no method checks or relates them, so a beginTime
 * later than endTime is kept as it is.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

/**
 * 积分列表
 */
public class ListPointLogsCommand {

	/** 域空间Id */
	public Integer namespaceId;

	/** 分页锚点 */
	public Long pageAnchor;

	/** 分页 */
	public Integer pageSize;

	/** 账户id */
	public Long poolId;

	/** 用户姓名 */
	public String ownerName;

	/** 积分分发类型 */
	public Byte distributionType;

	/** 运算类型 */
	public Byte arithmeticType;

	/** 应用名 */
	public String appName;

	/** 用户类型 */
	public String ownerType;

	/** 规则名称 */
	public String ruleName;

	/** 发生时间开始 */
	public Long beginTime;

	/** 发生时间结束 */
	public Long endTime;

	public String getAppName() {
		return appName;
	}

	public Byte getArithmeticType() {
		return arithmeticType;
	}

	/**
	 * beginTime and endTime are plain Long numbers rather than Timestamps like the times on
	 * PointLogsDTO, and nothing in this class fixes their unit.
	 */
	public Long getBeginTime() {
		return beginTime;
	}

	/**
	 * Holds a raw code as used by DistributionType; no lookup happens here, so an unmatched code
	 * is passed on unchanged.
	 */
	public Byte getDistributionType() {
		return distributionType;
	}

	public Long getEndTime() {
		return endTime;
	}

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getOwnerName() {
		return ownerName;
	}

	public String getOwnerType() {
		return ownerType;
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

	public String getRuleName() {
		return ruleName;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setArithmeticType(Byte arithmeticType) {
		this.arithmeticType = arithmeticType;
	}

	public void setBeginTime(Long beginTime) {
		this.beginTime = beginTime;
	}

	public void setDistributionType(Byte distributionType) {
		this.distributionType = distributionType;
	}

	public void setEndTime(Long endTime) {
		this.endTime = endTime;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOwnerName(String ownerName) {
		this.ownerName = ownerName;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setPageAnchor(Long pageAnchor) {
		this.pageAnchor = pageAnchor;
	}

	/**
	 * pageSize may be null, zero or negative; the setter keeps it without applying a default or a
	 * bound.
	 */
	public void setPageSize(Integer pageSize) {
		this.pageSize = pageSize;
	}

	public void setPoolId(Long poolId) {
		this.poolId = poolId;
	}

	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

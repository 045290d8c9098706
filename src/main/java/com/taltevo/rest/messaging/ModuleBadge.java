/*
 * Per-module badge entry holding the app, user and module it counts for, the unread count, a
 * badgeType that selects a number or a dot, a status value and two timing fields. toString prints
 * it as JSON via StringHelper.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class ModuleBadge {
	/** app id */
    public Long appId;

	/** 用户ID */
    public Long userId;

	/** module ID */
    public Long moduleId;

	/** 未读消息数 */
    public Integer countNum;
    
	/** 更新命令的执行时间 */
    public Long costTime;
	/** 更新时间 */
    public Long updateTime;

	/** 
	 * 未读消息的展现类型，具体参考{@link BadgeType}，
	 * 0：显示数字，1：显示小红点 */
    public Integer badgeType;
	/** 返回的状态值 */
    public Integer status;
	

	public Long getAppId() {
		return appId;
	}

	public Long getUserId() {
		return userId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	/**
	 * countNum is a boxed Integer, so it can be null as well as zero, and unboxing a null value
	 * throws NullPointerException.
	 */
	public Integer getCountNum() {
		return countNum;
	}

	public Long getCostTime() {
		return costTime;
	}

	public Long getUpdateTime() {
		return updateTime;
	}

	/**
	 * badgeType is a raw Integer, not a BadgeType; compare it with BadgeType.NUMBER_TYPE.getCode()
	 * or SPOT_TYPE.getCode(), since any other value or null passes through unchecked.
	 */
	public Integer getBadgeType() {
		return badgeType;
	}

	public Integer getStatus() {
		return status;
	}

	public void setBadgeType(Integer badgeType) {
		this.badgeType = badgeType;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	public void setCountNum(Integer countNum) {
		this.countNum = countNum;
	}

	public void setCostTime(Long costTime) {
		this.costTime = costTime;
	}

	public void setUpdateTime(Long updateTime) {
		this.updateTime = updateTime;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
	
}

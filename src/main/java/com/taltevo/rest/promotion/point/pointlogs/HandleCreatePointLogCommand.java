/*
 * Carries one manual points grant as a mutable bean: the member's phone and level, a remark, the
 * target pool, the points and the namespace. No method checks any value, and toString goes through
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.promotion.point.pointlogs;

import com.taltevo.util.StringHelper;

/**
 * 保存积分
 *
 */
public class HandleCreatePointLogCommand {

	/** 用户手机号 */
	public String phone;

	/** 用户信息 */
	public Byte memberLevel;

	/** 备注 */
	public String remark;

	/** 账户Id */
	public Long poolId;

	/** 积分 */
	public Long points;

	/** 域空间Id */
	public Integer namespaceId;

	public Byte getMemberLevel() {
		return memberLevel;
	}

	/**
	 * Unlike CreatePointLogCommand, namespaceId here has no NotNull annotation, so validation lets
	 * a missing namespace through.
	 */
	public Integer getNamespaceId() {
		return namespaceId;
	}

	public String getPhone() {
		return phone;
	}

	public Long getPoints() {
		return points;
	}

	public Long getPoolId() {
		return poolId;
	}

	public String getRemark() {
		return remark;
	}

	public void setMemberLevel(Byte memberLevel) {
		this.memberLevel = memberLevel;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setPhone(String phone) {
		this.phone = phone;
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

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

/*
 * Request payload naming a community, a target by id and type byte, a status byte and an operating
 * organisation id. Every field is a nullable boxed value, so an omitted one stays null rather than
 * zero. Accessors pass fields straight through and toString renders JSON via StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class UpdateFormalAuthByCommunityCommand {

	public Long communityId;
	public Long targetId;
	public Byte targetType;
	public Byte status;
	public Long operateOrgId;
	public Long getCommunityId() {
		return communityId;
	}
	public Long getTargetId() {
		return targetId;
	}
	public Byte getTargetType() {
		return targetType;
	}
	public Byte getStatus() {
		return status;
	}
	public Long getOperateOrgId() {
		return operateOrgId;
	}
	public void setCommunityId(Long communityId) {
		this.communityId = communityId;
	}
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
	public void setTargetType(Byte targetType) {
		this.targetType = targetType;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
	public void setOperateOrgId(Long operateOrgId) {
		this.operateOrgId = operateOrgId;
	}
	@Override
	public String toString() {
	        return StringHelper.toJsonString(this);
	}
}

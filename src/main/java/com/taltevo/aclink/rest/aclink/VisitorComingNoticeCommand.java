/*
 * Request payload holding an owner type, an owner id and a status byte, all nullable boxed values,
 * with pass-through accessors and a toString that renders JSON through StringHelper.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class VisitorComingNoticeCommand {
	public Byte ownerType;
	public Long ownerId;
	public Byte status;
	public Byte getOwnerType() {
		return ownerType;
	}
	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}
	public Long getOwnerId() {
		return ownerId;
	}
	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}
	public Byte getStatus() {
		return status;
	}
	public void setStatus(Byte status) {
		this.status = status;
	}
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

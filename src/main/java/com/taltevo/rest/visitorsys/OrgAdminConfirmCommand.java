/*
 * Request for an organization administrator's decision on one visitor, identified by visitorId
 * within a namespace and owner. Fields are public with pass-through accessors.
 */
package com.taltevo.rest.visitorsys;

import com.taltevo.util.StringHelper;

public class OrgAdminConfirmCommand {
	public Integer namespaceId;

	public String ownerType;

	public Long ownerId;

	public Long visitorId;

	/**
	 * A Byte code that OrgConfirmStatus.fromCode can map to REFUSED (0), CONFIRMED (1) or WAITING
	 * (2); any other value or null maps to null.
	 */
	public Byte orgConfirmStatus;

	public Integer getNamespaceId() {
		return namespaceId;
	}

	public Byte getOrgConfirmStatus() {
		return orgConfirmStatus;
	}

	public Long getOwnerId() {
		return ownerId;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public Long getVisitorId() {
		return visitorId;
	}

	public void setNamespaceId(Integer namespaceId) {
		this.namespaceId = namespaceId;
	}

	public void setOrgConfirmStatus(Byte orgConfirmStatus) {
		this.orgConfirmStatus = orgConfirmStatus;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public void setVisitorId(Long visitorId) {
		this.visitorId = visitorId;
	}

    @Override
    public String toString() {
        // Gives the JSON form through StringHelper.
        return StringHelper.toJsonString(this);
    }
}

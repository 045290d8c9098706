/*
 * Request bean naming one photo by photoId, scoped by ownerId and ownerType, for a local photo
 * sync. toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class SyncLocalPhotoByPhotoIdCommand {
	public Long ownerId;
	public Byte ownerType;
	public Long photoId;

	public Long getOwnerId() {
		return ownerId;
	}

	public Byte getOwnerType() {
		return ownerType;
	}

	public Long getPhotoId() {
		return photoId;
	}

	public void setOwnerId(Long ownerId) {
		this.ownerId = ownerId;
	}

	public void setOwnerType(Byte ownerType) {
		this.ownerType = ownerType;
	}

	public void setPhotoId(Long photoId) {
		this.photoId = photoId;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

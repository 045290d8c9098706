/*
 * Carries one photo's image URL, photo type and status as a mutable bean, and toString delegates
 * to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class PhotoStatusDTO {
	public String imgUrl;
	public Byte photoType;
	/**
	 * The field is boxed, so an unset status stays null rather than 0.
	 */
	public Byte status;

	public String getImgUrl() {
		return imgUrl;
	}

	public Byte getPhotoType() {
		return photoType;
	}

	public Byte getStatus() {
		return status;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setPhotoType(Byte photoType) {
		this.photoType = photoType;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

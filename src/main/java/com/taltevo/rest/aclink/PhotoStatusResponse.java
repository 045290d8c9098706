/*
 * Groups a phone and a user name with the list of PhotoStatusDTO entries for their photos, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class PhotoStatusResponse {
	public String phone;
	/**
	 * ItemType records PhotoStatusDTO as the list's element class, which generic erasure does not
	 * keep at runtime.
	 */
	@ItemType(PhotoStatusDTO.class)
	public List<PhotoStatusDTO> photos;
	public String userName;
	public String getPhone() {
		return phone;
	}
	public List<PhotoStatusDTO> getPhotos() {
		return photos;
	}
	public String getUserName() {
		return userName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPhotos(List<PhotoStatusDTO> photos) {
		this.photos = photos;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

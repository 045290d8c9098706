/*
 * Returns one Byte flag. The no-argument constructor leaves the flag null, and the other
 * constructor sets it directly.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class GetLogonPictureCodeFlagResponse {

	/**
	 * The flag is boxed, so null stays distinct from a flag of zero.
	 */
	public Byte pictureCodeFlag;
	
	public GetLogonPictureCodeFlagResponse() {
		
	}
	
	public Byte getPictureCodeFlag() {
		return pictureCodeFlag;
	}

	public void setPictureCodeFlag(Byte pictureCodeFlag) {
		this.pictureCodeFlag = pictureCodeFlag;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

	public GetLogonPictureCodeFlagResponse(Byte pictureCodeFlag) {
		this.pictureCodeFlag = pictureCodeFlag;
	}
}

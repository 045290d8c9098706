/*
 * Holds a single string, noticeObjType, with a getter and setter; toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class AssetSourceDataA{
	public String noticeObjType;

	public String getNoticeObjType() {
		return noticeObjType;
	}

	public void setNoticeObjType(String noticeObjType) {
		this.noticeObjType = noticeObjType;
	}

	@Override
	public String toString(){
		return StringHelper.toJsonString(this);
	}
}

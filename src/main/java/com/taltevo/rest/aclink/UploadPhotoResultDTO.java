/*
 * Reports the outcome of one photo upload: an AclinkPhotoSyncErrorCode, a text message and the
 * server type as a plain string, with plain getters and setters and a StringHelper-based toString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class UploadPhotoResultDTO {
	public AclinkPhotoSyncErrorCode aclinkPhotoSyncErrorCode;
	/**
	 * 错误原因等文字描述
	 */
	public String msg;
	/**
	 * The server type is free text, not an enum, so any string is accepted.
	 */
	public String serverType;

	public AclinkPhotoSyncErrorCode getAclinkPhotoSyncErrorCode() {
		return aclinkPhotoSyncErrorCode;
	}

	public String getMsg() {
		return msg;
	}

	public String getServerType() {
		return serverType;
	}

	public void setAclinkPhotoSyncErrorCode(AclinkPhotoSyncErrorCode aclinkPhotoSyncErrorCode) {
		this.aclinkPhotoSyncErrorCode = aclinkPhotoSyncErrorCode;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}

}

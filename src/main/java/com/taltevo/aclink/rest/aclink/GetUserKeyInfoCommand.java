/*
 * Command object for the /aclink/getUserKeyInfo call: GetUserKeyInfoRequest passes an instance to
 * the RestRequestBase constructor. All four identifiers are boxed, so any field left unset stays
 * null rather than zero, and toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class GetUserKeyInfoCommand {
	public Long authId;

	public Long doorId;

	public Long groupId;

	public String hardwareId;

	public GetUserKeyInfoCommand() {
	}

	public Long getAuthId() {
		return this.authId;
	}

	public Long getDoorId() {
		return this.doorId;
	}

	public Long getGroupId() {
		return this.groupId;
	}

	public String getHardwareId() {
		return this.hardwareId;
	}

	public void setAuthId(Long authId) {
		this.authId = authId;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setGroupId(Long groupId) {
		this.groupId = groupId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public String toString() {
		return StringHelper.toJsonString(this);
	}

}

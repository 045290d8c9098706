/*
 * Holds five boxed identifier fields: three Long ids, a Byte doorNo and an Integer sn. Any of them
 * may be null, and the setters store values unchecked. The class is not final, so other commands
 * can extend it.
 */
package com.taltevo.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class BaseWeigenCommand {
	public Long authId;
	public Long controllerId;
	public Long doorId;
	/**
	 * A Byte holds door numbers only from -128 to 127.
	 */
	public Byte doorNo;
	/**
	 * sn is an Integer here, as in AddControllerCommand, but a Long in
	 * AclinkCreateWeigenRecordsCommand.
	 */
	public Integer sn;

	public Long getAuthId() {
		return authId;
	}

	public Long getControllerId() {
		return controllerId;
	}

	public Long getDoorId() {
		return doorId;
	}

	public Byte getDoorNo() {
		return doorNo;
	}

	public Integer getSn() {
		return sn;
	}

	public void setAuthId(Long authId) {
		this.authId = authId;
	}

	public void setControllerId(Long controllerId) {
		this.controllerId = controllerId;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setDoorNo(Byte doorNo) {
		this.doorNo = doorNo;
	}

	public void setSn(Integer sn) {
		this.sn = sn;
	}
	
	/**
	 * String form comes from StringHelper.toJsonString.
	 */
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

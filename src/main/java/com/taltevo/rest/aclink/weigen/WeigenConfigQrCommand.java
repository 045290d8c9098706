/*
 * Holds a Byte cmd, two Integer timing fields and a nested WeigenConfigQrDTO. All fields are boxed
 * or references, so any may be null.
 */
package com.taltevo.rest.aclink.weigen;

import com.taltevo.util.StringHelper;

public class WeigenConfigQrCommand {
	public Byte cmd;
	/**
	 * The nested WeigenConfigQrDTO holds one Long door id and a list of Integer group ids.
	 */
	public WeigenConfigQrDTO doorGroup;
	/**
	 * qrTime and screenTime are boxed, so they read as null rather than 0 when unset.
	 */
	public Integer qrTime;
	public Integer screenTime;

	public Byte getCmd() {
		return cmd;
	}

	public WeigenConfigQrDTO getDoorGroup() {
		return doorGroup;
	}

	public Integer getQrTime() {
		return qrTime;
	}

	public Integer getScreenTime() {
		return screenTime;
	}

	public void setCmd(Byte cmd) {
		this.cmd = cmd;
	}

	public void setDoorGroup(WeigenConfigQrDTO doorGroup) {
		this.doorGroup = doorGroup;
	}

	public void setQrTime(Integer qrTime) {
		this.qrTime = qrTime;
	}

	public void setScreenTime(Integer screenTime) {
		this.screenTime = screenTime;
	}
	
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

/*
 * Carries the hardware id, door id, time and optional content of a QR active-result post, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class PostQrActiveResultCommand {
	/**
	 * NotNull marks hardwareId, doorId and time as required, but this takes effect only when a
	 * Bean Validation validator checks the object; content may be null.
	 */
	@NotNull
	public String hardwareId;
	@NotNull
	public Long doorId;
	@NotNull
	public Long time;
	public String content;

	public String getContent() {
		return content;
	}

	public Long getDoorId() {
		return doorId;
	}

	public String getHardwareId() {
		return hardwareId;
	}

	public Long getTime() {
		return time;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDoorId(Long doorId) {
		this.doorId = doorId;
	}

	public void setHardwareId(String hardwareId) {
		this.hardwareId = hardwareId;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

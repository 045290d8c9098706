/*
 * Message body holding a device id, a device type and a string-to-string meta map, tagged
 * HANDSHAKE through the Name annotation; every field is public and also has a getter and setter.
 */
package com.taltevo.android.sdk.message.push.websocket;

import com.taltevo.util.Name;

import java.util.HashMap;
import java.util.Map;

@Name("HANDSHAKE")
public class HandShakeMessage {

	
	public String deviceId;
	public String deviceType;
	public Map<String, String> meta;
	
	
	public HandShakeMessage() {
		// Starts with an empty map, so callers can add entries through getMeta() without a null
		// check.
		this.meta = new HashMap<String, String>();
	}


	public String getDeviceId() {
		return deviceId;
	}


	public String getDeviceType() {
		return deviceType;
	}


	public Map<String, String> getMeta() {
		return meta;
	}


	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}


	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}


	/**
	 * Stores the given reference as is, so passing null replaces the empty default.
	 */
	public void setMeta(Map<String, String> meta) {
		this.meta = meta;
	}
	
	
}

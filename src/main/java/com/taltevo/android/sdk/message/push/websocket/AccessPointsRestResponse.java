/*
 * Plain data holder for a REST reply that carries an error code, a list of address strings and a
 * version, reachable both as public fields and through getters and setters.
 */
package com.taltevo.android.sdk.message.push.websocket;

import java.util.List;

public class AccessPointsRestResponse {

	/**
	 * Boxed Long, so it stays null until set.
	 */
	public Long errorCode;
	public List<String> response;
	public String version;
	
	
	public Long getErrorCode() {
		return errorCode;
	}
	public List<String> getResponse() {
		return response;
	}
	public String getVersion() {
		return version;
	}
	public void setErrorCode(Long errorCode) {
		this.errorCode = errorCode;
	}
	public void setResponse(List<String> response) {
		this.response = response;
	}
	public void setVersion(String version) {
		this.version = version;
	}
}

/*
 * Command naming an app, a module and a destination, where the destination is given by a user ID
 * and by an identify token typed as Long; all four fields are nullable boxed values with no
 * checks.
 */
package com.taltevo.rest.messaging;

import com.taltevo.util.StringHelper;

public class ApplicationMsgCommand {
	public Long appId;
    public Long destIdentifyToken;

    public Long destUserId;
    
    public Long moduleId;

	public Long getAppId() {
		return appId;
	}

	public Long getDestIdentifyToken() {
		return destIdentifyToken;
	}

	public Long getDestUserId() {
		return destUserId;
	}

	public Long getModuleId() {
		return moduleId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public void setDestIdentifyToken(Long destIdentifyToken) {
		this.destIdentifyToken = destIdentifyToken;
	}

	public void setDestUserId(Long destUserId) {
		this.destUserId = destUserId;
	}

	public void setModuleId(Long moduleId) {
		this.moduleId = moduleId;
	}

	@Override
	public String toString() {
		// Delegates to StringHelper.toJsonString, so the command prints as a JSON string rather
		// than in the default Object form.
		return StringHelper.toJsonString(this);
	}

	
}

/*
 * Carries one logon attempt: the user identifier and password, plus optional namespace, region,
 * device, push and picture-code values. Only the identifier and password carry @NotNull. That
 * constraint takes effect only when a Bean Validation validator checks the object; the public
 * fields and setters accept null freely.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

import javax.validation.constraints.NotNull;

public class LogonCommand {

    @NotNull
    public String  userIdentifier;
    
    @NotNull
    public String  password;

    /**
     * Namespace and region are boxed Integers, so an omitted value stays null and whatever
     * consumes the command must choose any default.
     */
    public Integer namespaceId;
    
    public Integer regionCode;

    public String  deviceIdentifier;

	/**
	 * pushToken,推送用的个推token
	 */
	public String pusherIdentify;

  	/**
     * 滑动验证码的返回值
     */
    public String pictureCode;

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getPassword() {
        return password;
    }

    public String getPictureCode() {
        return pictureCode;
    }

    public String getPusherIdentify() {
    	return pusherIdentify;
    }
    
    public Integer getRegionCode() {
		return regionCode;
	}

	public String getUserIdentifier() {
        return userIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

	public void setPictureCode(String pictureCode) {
		this.pictureCode = pictureCode;
	}

	public void setPusherIdentify(String pusherIdentify) {
		this.pusherIdentify = pusherIdentify;
	}

	public void setRegionCode(Integer regionCode) {
		this.regionCode = regionCode;
	}

	public void setUserIdentifier(String userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

	/**
	 * Returns the text that StringHelper.toJsonString produces for this object.
	 */
	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

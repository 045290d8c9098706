/*
 * Holds a logon result like LogonCommandResponse, but adds a phone value and has no preview-server
 * or content-access fields. The two-argument constructor sets only uid and loginToken.
 */
package com.taltevo.rest.user.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class MiniProgramLogonResponse {
	public String phone;

	/**
	 * The list is annotated with String.class, the same as in LogonCommandResponse.
	 */
	@ItemType(String.class)
    public List<String> accessPoints;
    
    /**
     * uid is a primitive long, so it reads 0 until set and is never null.
     */
    public long    uid;
    
    public String  loginToken;

    public String  contentServer;

    public MiniProgramLogonResponse() {
    }
    
    public MiniProgramLogonResponse(long uid, String loginToken) {
        super();
        this.uid = uid;
        this.loginToken = loginToken;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public String getContentServer() {
        return contentServer;
    }
    
    public String getLoginToken() {
        return loginToken;
    }

    public long getUid() {
        return uid;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }


	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

/*
 * Holds the result of a logon: a user id, a login token, a list of access points and three server
 * or access strings. The two-argument constructor fills only uid and loginToken. The remaining
 * fields are set afterwards, either through setters or through the public fields.
 */
package com.taltevo.rest.user.user;

import com.taltevo.discover.ItemType;
import com.taltevo.util.StringHelper;

import java.util.List;

public class LogonCommandResponse {
    
    /**
     * The annotation is given String.class, which matches the list's element type.
     */
    @ItemType(String.class)
    public List<String> accessPoints;
    
    /**
     * uid is a primitive long, so a response built with the no-argument constructor reports 0,
     * never null, until setUid is called.
     */
    public long    uid;
    
    public String  loginToken;

    public String  contentServer;
    public String  previewServer;
    public String  contentAccess;
    
    public LogonCommandResponse() {
    }
    
    public LogonCommandResponse(long uid, String loginToken) {
        // This super() call runs Object's constructor and adds nothing beyond the call Java would
        // make implicitly.
        super();
        this.uid = uid;
        this.loginToken = loginToken;
    }

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public String getContentAccess() {
        return contentAccess;
    }

    public String getContentServer() {
        return contentServer;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public String getPreviewServer() {
        return previewServer;
    }

    public long getUid() {
        return uid;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public void setContentAccess(String contentAccess) {
        this.contentAccess = contentAccess;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setPreviewServer(String previewServer) {
        this.previewServer = previewServer;
    }
    
    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
	public String toString() {
		return StringHelper.toJsonString(this);
	}
}

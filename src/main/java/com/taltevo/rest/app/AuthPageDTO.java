/*
 * Holds the single authorization page URL returned to the client, with toString delegating to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.app;

import com.taltevo.util.StringHelper;

/**
 * 
 * <ul>
 * <li>authPageUrl: 授权地址</li>
 * </ul>
 */
public class AuthPageDTO {

    public String authPageUrl;
    
    public String getAuthPageUrl() {
        return authPageUrl;
    }

    public void setAuthPageUrl(String authPageUrl) {
        this.authPageUrl = authPageUrl;
    }

    @Override
    public String  toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Returns the result of a bind check: a Byte bind type, and login details made up of a user id,
 * login and identifier tokens, a content server, a region code and a list of access points. All
 * fields are public, nullable and set independently; nothing here requires the login details to
 * accompany the bind type.
 */
package com.taltevo.rest.wx;

import java.util.List;

/**
 * Result of the check wx auth is bind phone request.
 */
public class CheckWxAuthIsBindPhoneResponse {
    public List<String> accessPoints;
    /**
     * WxAuthBindPhoneType.fromCode decodes this Byte, giving BIND for 1 and null for null or any
     * other value.
     */
    public Byte bindType;
    public Long uid;
    public String loginToken;
    public String contentServer;
    public Integer regionCode;
    public String identifierToken;

    public List<String> getAccessPoints() {
        return accessPoints;
    }

    public void setAccessPoints(List<String> accessPoints) {
        this.accessPoints = accessPoints;
    }

    public Byte getBindType() {
        return bindType;
    }

    public void setBindType(Byte bindType) {
        this.bindType = bindType;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getContentServer() {
        return contentServer;
    }

    public void setContentServer(String contentServer) {
        this.contentServer = contentServer;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    public String getIdentifierToken() {
        return identifierToken;
    }

    public void setIdentifierToken(String identifierToken) {
        this.identifierToken = identifierToken;
    }
}

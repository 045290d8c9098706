/*
 * Carries a user's contact name and contact token as two plain strings, and serves as the payload
 * of GetCurrentUserContactSimpleInfoRestResponse.
 */
package com.taltevo.rest.notice;

/**
 * Data of a user contact simple info.
 */
public class UserContactSimpleInfoDTO {
    public String contactName;
    /**
     * Kept as an opaque string; nothing here checks its form or content.
     */
    public String contactToken;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactToken() {
        return contactToken;
    }

    public void setContactToken(String contactToken) {
        this.contactToken = contactToken;
    }
}

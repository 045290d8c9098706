/*
 * Carries a user id, an encrypted data string, its iv and a namespace id, with plain accessors and
 * JSON rendering through StringHelper.
 */
package com.taltevo.rest.user.user;

import com.taltevo.util.StringHelper;

public class BindPhoneByMiniCommand {

    /**
     * Primitive long, so an unset uid reads as 0, not null.
     */
    public long uid;
    public String encryptedData;
    public String iv;
    /**
     * Boxed Integer, so it stays null when no namespace is given.
     */
    public Integer namespaceId;

    /**
     * The explicit no-argument constructor leaves every field at its default: 0 for uid and null
     * for the rest.
     */
    public BindPhoneByMiniCommand() {

    }

    public String getEncryptedData() {
        return encryptedData;
    }

    public String getIv() {
        return iv;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public long getUid() {
        return uid;
    }

    public void setEncryptedData(String encryptedData) {
        this.encryptedData = encryptedData;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Holds a mini program setting for a namespace: a record id, a Long appId and a Byte status.
 */
package com.taltevo.rest.miniProgram;

import com.taltevo.util.StringHelper;

public class MiniProgramSettingDTO {

    /**
     * Unlike the other fields, id has no getter or setter, so it is read or written only as a
     * public field.
     */
    public Long id;

    public Integer namespaceId;

    /**
     * appId is a Long here, while miniProgramAppId in MiniProgramDTO is a String.
     */
    public Long appId;

    public Byte status;

    public Long getAppId() {
        return appId;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Byte getStatus() {
        return status;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setStatus(Byte status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

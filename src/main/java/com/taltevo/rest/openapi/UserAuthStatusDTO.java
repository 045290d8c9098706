/*
 * Result that pairs a user id and a namespace id with a Byte status code, plus a toString that
 * delegates to StringHelper.
 */
package com.taltevo.rest.openapi;

import com.taltevo.util.StringHelper;

public class UserAuthStatusDTO {
    /**
     * 用户id
     */
    public Long userId;
    /**
     * 认证状态
     */
    public Byte authStatus;
    /**
     * 命名空间id
     */
    public Integer namespaceId;

    /**
     * Returns the raw Byte code; this class defines no constants for its values and returns null
     * if the code was never set.
     */
    public Byte getAuthStatus() {
        return authStatus;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setAuthStatus(Byte authStatus) {
        this.authStatus = authStatus;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Builds its text through StringHelper.toJsonString on this object rather than listing the
     * fields here.
     */
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

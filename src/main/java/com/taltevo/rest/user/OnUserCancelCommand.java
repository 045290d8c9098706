/*
 * Carries a namespace id and a user contact token. They can be set through the two-argument
 * constructor or through setters after using the empty one. toString serializes both through
 * StringHelper.
 */
package com.taltevo.rest.user;

import com.taltevo.util.StringHelper;

public class OnUserCancelCommand {
    
    public Integer namespaceId;
    public String userContactToken;
    
    /**
     * Leaves both fields null until the setters fill them.
     */
    public OnUserCancelCommand() {
    }
    
    /**
     * Sets both fields at once; either argument may be null, since nothing here checks it.
     */
    public OnUserCancelCommand(Integer namespaceId, String userContactToken) {
        super();
        this.namespaceId = namespaceId;
        this.userContactToken = userContactToken;
    }

    public Integer getNamespaceId() {
        return namespaceId;
    }

    public String getUserContactToken() {
        return userContactToken;
    }

    public void setNamespaceId(Integer namespaceId) {
        this.namespaceId = namespaceId;
    }

    public void setUserContactToken(String userContactToken) {
        this.userContactToken = userContactToken;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
    
}

/*
 * Wraps a single Byte, clientHandlerType, with a getter and setter, and toString delegates to
 * StringHelper.toJsonString.
 */
package com.taltevo.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkPhotoRouterData {
    public Byte clientHandlerType;

    public Byte getClientHandlerType() {
        return clientHandlerType;
    }

    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }
    
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

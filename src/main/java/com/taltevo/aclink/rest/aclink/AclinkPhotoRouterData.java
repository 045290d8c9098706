/*
 * Wraps a single client handler type byte, set after the no-argument constructor; toString
 * delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkPhotoRouterData {
    
    public AclinkPhotoRouterData() {
        
    }
    
    public Byte getClientHandlerType() {
        return clientHandlerType;
    }
    
    public void setClientHandlerType(Byte clientHandlerType) {
        this.clientHandlerType = clientHandlerType;
    }
    
    @Override
    public String toString()
    {
        return StringHelper.toJsonString(this);
    }

    /**
     * Declared after the methods; it stays null until it is set.
     */
    public Byte clientHandlerType;
}

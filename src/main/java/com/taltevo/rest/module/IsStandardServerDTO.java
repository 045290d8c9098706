/*
 * Holds a single Byte flag, isStandardServer, as a boxed value that is null while unset, and turns
 * itself into text through StringHelper.toJsonString.
 */
package com.taltevo.rest.module;

import com.taltevo.util.StringHelper;

public class IsStandardServerDTO {
    public Byte isStandardServer;

    public Byte getIsStandardServer() {
        return isStandardServer;
    }

    public void setIsStandardServer(Byte isStandardServer) {
        this.isStandardServer = isStandardServer;
    }
    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

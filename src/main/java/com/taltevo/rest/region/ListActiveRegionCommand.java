/*
 * Holds one optional scope code for the list active region request. toString renders the command
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.region;

import com.taltevo.util.StringHelper;

/**
 * Request of the list active region call.
 */
public class ListActiveRegionCommand {
    public Byte scope;

    public Byte getScope() {
        return scope;
    }

    public void setScope(Byte scope) {
        this.scope = scope;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

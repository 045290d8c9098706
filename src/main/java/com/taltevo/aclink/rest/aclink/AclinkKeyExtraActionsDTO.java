/*
 * Pairs an extra action's type byte with its content string; both are public and have getters, and
 * toString delegates to StringHelper.toJsonString.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class AclinkKeyExtraActionsDTO {

    public String extraActionContent;
    public Byte extraActionType;

    public String getExtraActionContent() {
        return extraActionContent;
    }

    public Byte getExtraActionType() {
        return extraActionType;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

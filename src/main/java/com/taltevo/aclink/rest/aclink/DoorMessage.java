/*
 * Pairs an AclinkMessage body with the id of its door and an extra string, all read through
 * getters.
 */
package com.taltevo.aclink.rest.aclink;

import com.taltevo.util.StringHelper;

public class DoorMessage {

    public AclinkMessage body;
    public Long doorId;
    public String extra;

    public AclinkMessage getBody() {
        return body;
    }

    public Long getDoorId() {
        return doorId;
    }

    public String getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }

}

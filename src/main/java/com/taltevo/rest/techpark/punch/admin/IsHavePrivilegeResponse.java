/*
 * Response payload with a single flag, settable through the constructor, the setter or the public
 * field; toString passes the object to StringHelper.toJsonString.
 */
package com.taltevo.rest.techpark.punch.admin;

import com.taltevo.util.StringHelper;

public class IsHavePrivilegeResponse {
    /**
     * The flag is a boxed Byte, not a boolean, so it can be null if nothing sets it.
     */
    public Byte havePrivilege;

    public IsHavePrivilegeResponse() {
    }

    public IsHavePrivilegeResponse(Byte havePrivilege) {
        this.havePrivilege = havePrivilege;
    }

    public Byte getHavePrivilege() {
        return havePrivilege;
    }

    public void setHavePrivilege(Byte havePrivilege) {
        this.havePrivilege = havePrivilege;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

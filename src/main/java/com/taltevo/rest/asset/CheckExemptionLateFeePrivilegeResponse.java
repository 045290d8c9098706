/*
 * Wraps a single Boolean privilegeFlag for a response, with toString producing JSON through
 * StringHelper.
 */
package com.taltevo.rest.asset;

import com.taltevo.util.StringHelper;

public class CheckExemptionLateFeePrivilegeResponse {

    /**
     * Boxed Boolean, so it may be null as well as true or false, and callers must handle the null
     * case.
     */
    public Boolean privilegeFlag;

    public Boolean getPrivilegeFlag() {
        return privilegeFlag;
    }

    public void setPrivilegeFlag(Boolean privilegeFlag) {
        this.privilegeFlag = privilegeFlag;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

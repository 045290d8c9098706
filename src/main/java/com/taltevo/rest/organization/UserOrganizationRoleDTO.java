/*
 * Pairs a user's role code in an organization with exit information, both nullable, and prints
 * through StringHelper.toJsonString.
 */
package com.taltevo.rest.organization;

import com.taltevo.rest.user.ExitOrganizationInfo;
import com.taltevo.util.StringHelper;

public class UserOrganizationRoleDTO {
    /**
     * The role is a raw Byte code with no allowed values defined here; null means unset.
     */
    public Byte                 role;
    public ExitOrganizationInfo exitOrganizationInfo;

    public ExitOrganizationInfo getExitOrganizationInfo() {
        return exitOrganizationInfo;
    }

    public Byte getRole() {
        return role;
    }

    public void setExitOrganizationInfo(ExitOrganizationInfo exitOrganizationInfo) {
        this.exitOrganizationInfo = exitOrganizationInfo;
    }

    public void setRole(Byte role) {
        this.role = role;
    }

    @Override
    public String toString() {
        return StringHelper.toJsonString(this);
    }
}

/*
 * Carries an AclPrivilegeInfoResponse as the payload of a RestResponseBase reply through a plain
 * getter and setter.
 */
package com.taltevo.rest.acl;

import com.taltevo.rest.RestResponseBase;

/**
 * <ul>
 * <li>response： AclPrivilegeInfoResponse</li>
 * </ul>
 * 
 *
 */
public class GetPrivilegeInfosByRoleIdRestResponse extends RestResponseBase {

    /**
     * Null until set, and the getter hands back the same object.
     */
    private AclPrivilegeInfoResponse response;

    public AclPrivilegeInfoResponse getResponse() {
        return response;
    }

    public void setResponse(AclPrivilegeInfoResponse response) {
        this.response = response;
    }
    
}
